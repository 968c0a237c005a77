/*
 * Defines string-named preference keys and decides, from the name alone, which setting type each
 * key produces. newSetting tests three exact names first. It then reads the letter right after the
 * first underscore and builds the matching type, mostly through SettingsFactoryA, which takes the
 * key itself as the setting's source. Names that match neither rule fall through to the
 * PreferenceKey default.
 */
package app.settings2;

import app.state4.ErrorFactory;

import app.prefs.BooleanPreference;
import app.prefs.EnumPreference;
import app.prefs.SortOrderSetting;
import app.prefs.ViewModeSetting;

import keys.PreferenceKey;

public final class SettingKeys extends PreferenceKey {

    public static final ErrorFactory sizeSpec = new ErrorFactory(13, 0);
    public static final SettingKeys KEY_A_A = new SettingKeys("A_A");
    public static final SettingKeys KEY_A_B = new SettingKeys("A_B");
    public static final SettingKeys KEY_A_C = new SettingKeys("A_C");
    /** The home content type is stored under A_A. */
    public static final SettingKeys CONTENT_TYPE = KEY_A_A;

    /**
     * Twelve AA keys: letters A to C, each numbered 1 to 4.
     */
    public static final SettingKeys KEY_AA_A1 = new SettingKeys("AA_A1");
    public static final SettingKeys KEY_AA_A2 = new SettingKeys("AA_A2");
    public static final SettingKeys KEY_AA_A3 = new SettingKeys("AA_A3");
    public static final SettingKeys KEY_AA_A4 = new SettingKeys("AA_A4");
    public static final SettingKeys KEY_AA_B1 = new SettingKeys("AA_B1");
    public static final SettingKeys KEY_AA_B2 = new SettingKeys("AA_B2");
    public static final SettingKeys KEY_AA_B3 = new SettingKeys("AA_B3");
    public static final SettingKeys KEY_AA_B4 = new SettingKeys("AA_B4");
    public static final SettingKeys KEY_AA_C1 = new SettingKeys("AA_C1");
    public static final SettingKeys KEY_AA_C2 = new SettingKeys("AA_C2");
    public static final SettingKeys KEY_AA_C3 = new SettingKeys("AA_C3");
    public static final SettingKeys KEY_AA_C4 = new SettingKeys("AA_C4");
    /**
     * Sixteen AAA keys: letters A to D, each numbered 1 to 4; only this group has D keys.
     */
    public static final SettingKeys KEY_AAA_A1 = new SettingKeys("AAA_A1");
    public static final SettingKeys KEY_AAA_A2 = new SettingKeys("AAA_A2");
    public static final SettingKeys KEY_AAA_A3 = new SettingKeys("AAA_A3");
    public static final SettingKeys KEY_AAA_A4 = new SettingKeys("AAA_A4");
    public static final SettingKeys KEY_AAA_B1 = new SettingKeys("AAA_B1");
    public static final SettingKeys KEY_AAA_B2 = new SettingKeys("AAA_B2");
    public static final SettingKeys KEY_AAA_B3 = new SettingKeys("AAA_B3");
    public static final SettingKeys KEY_AAA_B4 = new SettingKeys("AAA_B4");
    public static final SettingKeys KEY_AAA_C1 = new SettingKeys("AAA_C1");
    public static final SettingKeys KEY_AAA_C2 = new SettingKeys("AAA_C2");
    public static final SettingKeys KEY_AAA_C3 = new SettingKeys("AAA_C3");
    public static final SettingKeys KEY_AAA_C4 = new SettingKeys("AAA_C4");
    public static final SettingKeys KEY_AAA_D1 = new SettingKeys("AAA_D1");
    public static final SettingKeys KEY_AAA_D2 = new SettingKeys("AAA_D2");
    public static final SettingKeys KEY_AAA_D3 = new SettingKeys("AAA_D3");
    public static final SettingKeys KEY_AAA_D4 = new SettingKeys("AAA_D4");
    /**
     * Through the letter rule, B_A gives TimeFormatSetting, B_B ViewModeSetting, B_C
     * BooleanPreference and B_D ThemeSetting, while B_E and B_F reach super.newSetting.
     */
    public static final SettingKeys KEY_B_A = new SettingKeys("B_A");
    public static final SettingKeys KEY_B_B = new SettingKeys("B_B");
    public static final SettingKeys KEY_B_C = new SettingKeys("B_C");
    public static final SettingKeys KEY_B_D = new SettingKeys("B_D");
    public static final SettingKeys KEY_B_E = new SettingKeys("B_E");
    public static final SettingKeys KEY_B_F = new SettingKeys("B_F");

    public SettingKeys(String str) {
        super(str);
    }

    /**
     * A_A is the home content type, A_B the selected folder, A_C a flag; in the grouped keys the
     * letter after the underscore names the kind: A view mode, B sort (file sort for the AAA
     * group, folder sort for AA), C a flag, D grid columns.
     */
    @Override
    public Object newSetting() {
        // The exact names must be tested first, because the letter rule would give A_A a
        // TimeFormatSetting and A_B a ViewModeSetting. Here A_A yields an EnumPreference built
        // without the key, and A_B a FolderSetting through factory index 2.
        switch (name) {
            case "A_A":
                return new EnumPreference();
            case "A_B":
                return new SettingsFactoryA(this, 2).invoke();
            case "A_C":
                return new BooleanPreference(this);
            default:
                break;
        }
        // For AAA_B2 the underscore is at position 3, so the letter read is at 4, B; for AA_B2 the
        // underscore is at 2, so position 3 is read, also B. A name with no underscore gives
        // indexOf -1, so its first character is read.
        switch (name.charAt(name.indexOf('_') + 1)) {
            case 'A':
                return new SettingsFactoryA(this, 3).invoke();
            case 'B':
                // B is the only letter where the group matters: AAA_ names get SortOrderSetting,
                // and every other B key gets ViewModeSetting.
                return name.startsWith("AAA_") ? new SortOrderSetting(this) : new ViewModeSetting(this);
            case 'C':
                return new SettingsFactoryA(this, 1).invoke();
            case 'D':
                return new SettingsFactoryA(this, 0).invoke();
            default:
                return super.newSetting();
        }
    }
}
