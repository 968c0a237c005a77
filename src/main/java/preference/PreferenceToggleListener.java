/*
 * Copies a compound button's checked state into a two-state preference, using mType to choose the
 * preference subclass to cast to.
 */
package preference;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {

	public final TwoStatePreference mPreference;
	public final int mType;

	public PreferenceToggleListener(TwoStatePreference preference, int type) {
		mPreference = preference;
		mType = type;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
	    // 0 means CheckBoxPreference, 1 means SwitchPreference, and any other value, such as 2 or
	    // -1, means SwitchPreferenceCompat. A preference of another class makes the cast throw
	    // ClassCastException.
	    switch (mType) {
            case 0:
                ((CheckBoxPreference) mPreference).setChecked(checked);
                break;
            case 1:
                ((SwitchPreference) mPreference).setChecked(checked);
                break;
            default:
                ((SwitchPreferenceCompat) mPreference).setChecked(checked);
                break;
        }
	}
}
