/*
 * Provides thirty zero-argument factories, selected by index, that build default-valued settings
 * for the AA and AAA key groups of SettingKeys. invoke routes each even index to one of five
 * type-specific builders. Each builder switches on the same index again to pick the key and the
 * default written into the new setting's value field. Each odd index instead returns a new
 * ExtendedCounterState built around the even entry just below it. Instances hold no state besides
 * their index.
 */
package app.settings2;

import app.state4.ErrorFactory;

import kotlin.jvm.functions.Function0;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import app.hook.ExtendedCounterState;

import app.prefs.BooleanPreference;
import app.prefs.SortOrderSetting;
import app.prefs.ThemeSetting;
import app.prefs.TimeFormatSetting;
import app.prefs.ViewModeSetting;

import app.sort.SortOrder;
import app.sort.SortType;

import kotlin.jvm.internal.Lambda;

public final class SettingsCatalog extends Lambda implements Function0 {

    /**
     * The ITEM_n constant is constructed with index n, and buildSpec refers back to these
     * constants by name, so renumbering one breaks the pairing.
     */
    public static final SettingsCatalog ITEM_0 = new SettingsCatalog(0);
    public static final SettingsCatalog ITEM_1 = new SettingsCatalog(1);
    public static final SettingsCatalog ITEM_2 = new SettingsCatalog(2);
    public static final SettingsCatalog ITEM_3 = new SettingsCatalog(3);
    public static final SettingsCatalog ITEM_4 = new SettingsCatalog(4);
    public static final SettingsCatalog ITEM_5 = new SettingsCatalog(5);
    public static final SettingsCatalog ITEM_6 = new SettingsCatalog(6);
    public static final SettingsCatalog ITEM_7 = new SettingsCatalog(7);
    public static final SettingsCatalog ITEM_8 = new SettingsCatalog(8);
    public static final SettingsCatalog ITEM_9 = new SettingsCatalog(9);
    public static final SettingsCatalog ITEM_10 = new SettingsCatalog(10);
    public static final SettingsCatalog ITEM_11 = new SettingsCatalog(11);
    public static final SettingsCatalog ITEM_12 = new SettingsCatalog(12);
    public static final SettingsCatalog ITEM_13 = new SettingsCatalog(13);
    public static final SettingsCatalog ITEM_14 = new SettingsCatalog(14);
    public static final SettingsCatalog ITEM_15 = new SettingsCatalog(15);
    public static final SettingsCatalog ITEM_16 = new SettingsCatalog(16);
    public static final SettingsCatalog ITEM_17 = new SettingsCatalog(17);
    public static final SettingsCatalog ITEM_18 = new SettingsCatalog(18);
    public static final SettingsCatalog ITEM_19 = new SettingsCatalog(19);
    public static final SettingsCatalog ITEM_20 = new SettingsCatalog(20);
    public static final SettingsCatalog ITEM_21 = new SettingsCatalog(21);
    public static final SettingsCatalog ITEM_22 = new SettingsCatalog(22);
    public static final SettingsCatalog ITEM_23 = new SettingsCatalog(23);
    public static final SettingsCatalog ITEM_24 = new SettingsCatalog(24);
    public static final SettingsCatalog ITEM_25 = new SettingsCatalog(25);
    public static final SettingsCatalog ITEM_26 = new SettingsCatalog(26);
    public static final SettingsCatalog ITEM_27 = new SettingsCatalog(27);
    public static final SettingsCatalog ITEM_28 = new SettingsCatalog(28);
    public static final SettingsCatalog ITEM_29 = new SettingsCatalog(29);

    /**
     * Read by invoke and by every builder; because the builders switch on it a second time, one
     * instance always resolves to the same key.
     */
    public final int index;

    public SettingsCatalog(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Even indices route by pattern: 0 and 8 to buildDisplaySpec, 2 and 10 to buildAudioSpec,
        // 4, 12, 18 and 24 to buildNotifySpec, 6, 14, 20 and 26 to buildPrivacySpec, and 16, 22
        // and 28 to buildVideoSpec. Any index not listed, including 29, falls to buildSpec.
        return switch (this.index) {
            case 0 -> buildDisplaySpec();
            case 2 -> buildAudioSpec();
            case 4 -> buildNotifySpec();
            case 6 -> buildPrivacySpec();
            case 8 -> buildDisplaySpec();
            case 10 -> buildAudioSpec();
            case 12 -> buildNotifySpec();
            case 14 -> buildPrivacySpec();
            case 16 -> buildVideoSpec();
            case 18 -> buildNotifySpec();
            case 20 -> buildPrivacySpec();
            case 22 -> buildVideoSpec();
            case 24 -> buildNotifySpec();
            case 26 -> buildPrivacySpec();
            case 28 -> buildVideoSpec();
            case 1 -> buildSpec();
            case 3 -> buildSpec();
            case 5 -> buildSpec();
            case 7 -> buildSpec();
            case 9 -> buildSpec();
            case 11 -> buildSpec();
            case 13 -> buildSpec();
            case 15 -> buildSpec();
            case 17 -> buildSpec();
            case 19 -> buildSpec();
            case 21 -> buildSpec();
            case 23 -> buildSpec();
            case 25 -> buildSpec();
            case 27 -> buildSpec();
            default -> buildSpec();
        };
    }

    /**
     * Each builder's default branch stands for specific indices that invoke sends to it. Calling a
     * builder from another index, or routing a new index to it without its own case, therefore
     * yields the default key. Here index 0 builds AAA_D1 and index 8 builds AAA_D3, both with
     * GridColumns.THREE.
     */
    public final ThemeSetting buildDisplaySpec() {
        return switch (this.index) {
            case 0 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                // The ThemeSetting cast matches the type SettingKeys.newSetting builds for a key
                // whose letter after the underscore is D; keys with other letters map to other
                // types there.
                ThemeSetting setting = (ThemeSetting) ErrorFactory.create(SettingKeys.KEY_AAA_D1);
                setting.value = GridColumns.THREE;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                ThemeSetting setting = (ThemeSetting) ErrorFactory.create(SettingKeys.KEY_AAA_D3);
                setting.value = GridColumns.THREE;
                yield setting;
            }
        };
    }

    /**
     * Index 2 builds AAA_B1 with SortOrder.BY_MIME_TYPE, and the default serves index 10 with
     * AAA_B3 and SortOrder.BY_FILE_SIZE. SortOrderSetting is what SettingKeys.newSetting gives
     * AAA-prefixed B keys; an AA B key there gives ViewModeSetting instead.
     */
    public final SortOrderSetting buildAudioSpec() {
        return switch (this.index) {
            case 2 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                SortOrderSetting setting = (SortOrderSetting) ErrorFactory.create(SettingKeys.KEY_AAA_B1);
                setting.value = SortOrder.BY_MIME_TYPE;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                SortOrderSetting setting = (SortOrderSetting) ErrorFactory.create(SettingKeys.KEY_AAA_B3);
                setting.value = SortOrder.BY_FILE_SIZE;
                yield setting;
            }
        };
    }

    /**
     * Index 4 builds AAA_C1 with true, the only default here set to true. Index 12 builds AAA_C3
     * and index 18 builds AA_C4, and the default serves index 24 with AA_C2, all set to false.
     */
    public final BooleanPreference buildNotifySpec() {
        return switch (this.index) {

            case 12 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AAA_C3);
                setting.value = false;
                yield setting;
            }
            case 18 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AA_C4);
                setting.value = false;
                yield setting;
            }

            case 4 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AAA_C1);
                setting.value = true;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AA_C2);
                setting.value = false;
                yield setting;
            }
        };
    }

    /**
     * Index 6 builds AAA_A1, 14 builds AAA_A3 and 20 builds AA_A4, and the default serves index 26
     * with AA_A2. Only index 20 gets LayoutMode.LIST_VIEW; the others get GRID_VIEW.
     */
    public final TimeFormatSetting buildPrivacySpec() {
        return switch (this.index) {
            case 6 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AAA_A1);
                setting.value = LayoutMode.GRID_VIEW;
                yield setting;
            }
            case 14 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AAA_A3);
                setting.value = LayoutMode.GRID_VIEW;
                yield setting;
            }
            case 20 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AA_A4);
                setting.value = LayoutMode.LIST_VIEW;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AA_A2);
                setting.value = LayoutMode.GRID_VIEW;
                yield setting;
            }
        };
    }

    /**
     * Index 16 builds AA_B4 and 22 builds AA_B2, and the default serves index 28 with AA_B1, all
     * with SortType.BY_NAME. ViewModeSetting is the type SettingKeys.newSetting gives B keys
     * outside the AAA group.
     */
    public final ViewModeSetting buildVideoSpec() {
        return switch (this.index) {
            case 16 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                ViewModeSetting setting = (ViewModeSetting) ErrorFactory.create(SettingKeys.KEY_AA_B4);
                setting.value = SortType.BY_NAME;
                yield setting;
            }
            case 22 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                ViewModeSetting setting = (ViewModeSetting) ErrorFactory.create(SettingKeys.KEY_AA_B2);
                setting.value = SortType.BY_NAME;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                ViewModeSetting setting = (ViewModeSetting) ErrorFactory.create(SettingKeys.KEY_AA_B1);
                setting.value = SortType.BY_NAME;
                yield setting;
            }
        };
    }

    // Each odd entry wraps the entry just before it.
    public final ExtendedCounterState buildSpec() {
        // The default covers index 29 and also any index that invoke sends here without a case, so
        // all of those wrap ITEM_28. For example, index 5 wraps ITEM_4, the entry that builds
        // AAA_C1.
        return switch (this.index) {
            case 1 -> new ExtendedCounterState(SettingsCatalog.ITEM_0);
            case 3 -> new ExtendedCounterState(SettingsCatalog.ITEM_2);
            case 5 -> new ExtendedCounterState(SettingsCatalog.ITEM_4);
            case 7 -> new ExtendedCounterState(SettingsCatalog.ITEM_6);
            case 9 -> new ExtendedCounterState(SettingsCatalog.ITEM_8);
            case 11 -> new ExtendedCounterState(SettingsCatalog.ITEM_10);
            case 13 -> new ExtendedCounterState(SettingsCatalog.ITEM_12);
            case 15 -> new ExtendedCounterState(SettingsCatalog.ITEM_14);
            case 17 -> new ExtendedCounterState(SettingsCatalog.ITEM_16);
            case 19 -> new ExtendedCounterState(SettingsCatalog.ITEM_18);
            case 21 -> new ExtendedCounterState(SettingsCatalog.ITEM_20);
            case 23 -> new ExtendedCounterState(SettingsCatalog.ITEM_22);
            case 25 -> new ExtendedCounterState(SettingsCatalog.ITEM_24);
            case 27 -> new ExtendedCounterState(SettingsCatalog.ITEM_26);
            default -> new ExtendedCounterState(SettingsCatalog.ITEM_28);
        };
    }
}
