// Stand-in for Material's package-private PasswordToggleEndIconDelegate (TextInputLayout's password
// toggle end icon): the text field its copied click code masks and unmasks, and the icon refresh.
package endicons;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggle {
    public final TextInputLayout layout;
    public EditText textField;

    public PasswordToggle(TextInputLayout layout) {
        this.layout = layout;
        this.textField = layout.getEditText();
    }

    /** Redraws the toggle icon for the field's new masked or plain state. */
    public void refreshState() {
        layout.refreshEndIconDrawableState();
    }
}
