/*
 * Supplies indexed zero-argument factories for default settings of the AA keys and the A-prefixed
 * keys of SettingKeys, with a data-source entry at the end. invoke builds some settings inline and
 * routes others to two builders that switch on the index again, while odd indices return
 * ExtendedCounterState wrappers. Between this class and SettingsCatalog, each of the twelve AA
 * keys appears in exactly one entry; this class holds AA_A1, AA_A3, AA_B3, AA_C1 and AA_C3.
 */
package app.settings2;

import app.datasource.SettingsDataSource;

import app.state4.ErrorFactory;

import kotlin.jvm.functions.Function0;

import app.grid.LayoutMode;

import app.hook.ExtendedCounterState;

import app.prefs.BooleanPreference;
import app.prefs.EnumPreference;
import app.prefs.FolderSetting;
import app.prefs.TimeFormatSetting;
import app.prefs.ViewModeSetting;

import app.sort.SortType;

import kotlin.jvm.internal.Lambda;

/**
 * Seventeen entries; even indices build settings and odd ones wrap the entry before. Index 16
 * builds the settings data source over the default preferences file.
 */
public final class SettingsCategories extends Lambda implements Function0 {

    public static final SettingsCategories ITEM_0 = new SettingsCategories(0);
    public static final SettingsCategories ITEM_1 = new SettingsCategories(1);
    public static final SettingsCategories ITEM_2 = new SettingsCategories(2);
    public static final SettingsCategories ITEM_3 = new SettingsCategories(3);
    public static final SettingsCategories ITEM_4 = new SettingsCategories(4);
    public static final SettingsCategories ITEM_5 = new SettingsCategories(5);
    public static final SettingsCategories ITEM_6 = new SettingsCategories(6);
    public static final SettingsCategories ITEM_7 = new SettingsCategories(7);
    public static final SettingsCategories ITEM_8 = new SettingsCategories(8);
    public static final SettingsCategories ITEM_9 = new SettingsCategories(9);
    public static final SettingsCategories ITEM_10 = new SettingsCategories(10);
    public static final SettingsCategories ITEM_11 = new SettingsCategories(11);
    public static final SettingsCategories ITEM_12 = new SettingsCategories(12);
    public static final SettingsCategories ITEM_13 = new SettingsCategories(13);
    public static final SettingsCategories ITEM_14 = new SettingsCategories(14);
    public static final SettingsCategories ITEM_15 = new SettingsCategories(15);
    public static final SettingsCategories ITEM_16 = new SettingsCategories(16);

    /**
     * Read by invoke and by both builders. A builder's default branch stands for a specific index,
     * so a new index routed to a builder needs its own case.
     */
    public final int index;

    public SettingsCategories(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 6 and 14 go to buildToggleSpec, 2 and 8 go to buildListSpec, and 4, 10 and 12
        // are built inline. The default covers 16 and also any unlisted index, such as 17 or a
        // negative one, all of which yield a SettingsDataSource.
        return switch (this.index) {
            case 0 -> buildToggleSpec();
            case 2 -> buildListSpec();
            case 4 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                // Index 4 builds AA_B3 with SortType.BY_NAME; ViewModeSetting is what
                // SettingKeys.newSetting gives an AA B key.
                ViewModeSetting setting = (ViewModeSetting) ErrorFactory.create(SettingKeys.KEY_AA_B3);
                setting.value = SortType.BY_NAME;
                yield setting;
            }
            case 6 -> buildToggleSpec();
            case 8 -> buildListSpec();
            case 10 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                // Indices 10 and 12 set no value, so the A_A and A_B settings keep whatever value
                // their creation gave them.
                yield (EnumPreference) ErrorFactory.create(SettingKeys.KEY_A_A);
            }
            case 12 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                yield (FolderSetting) ErrorFactory.create(SettingKeys.KEY_A_B);
            }
            case 14 -> buildToggleSpec();
            case 1 -> buildSpec();
            case 3 -> buildSpec();
            case 5 -> buildSpec();
            case 7 -> buildSpec();
            case 9 -> buildSpec();
            case 11 -> buildSpec();
            case 13 -> buildSpec();
            case 15 -> buildSpec();
            default -> new SettingsDataSource(null);
        };
    }

    /**
     * Index 6 builds AA_C3 with false, and 14 builds A_C and leaves its value as created. The
     * default serves index 0 with AA_C1 set to false, and any other index reaching this method
     * also gets AA_C1.
     */
    public final BooleanPreference buildToggleSpec() {
        return switch (this.index) {
            case 6 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AA_C3);
                setting.value = false;
                yield setting;
            }
            case 14 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                yield (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_A_C);
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                BooleanPreference setting = (BooleanPreference) ErrorFactory.create(SettingKeys.KEY_AA_C1);
                setting.value = false;
                yield setting;
            }
        };
    }

    /**
     * Index 2 builds AA_A1 and the default serves index 8 with AA_A3, both set to GRID_VIEW.
     * TimeFormatSetting is the type SettingKeys.newSetting gives keys whose letter after the
     * underscore is A.
     */
    public final TimeFormatSetting buildListSpec() {
        return switch (this.index) {
            case 2 -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AA_A1);
                setting.value = LayoutMode.GRID_VIEW;
                yield setting;
            }
            default -> {
                ErrorFactory spec = SettingKeys.sizeSpec;
                TimeFormatSetting setting = (TimeFormatSetting) ErrorFactory.create(SettingKeys.KEY_AA_A3);
                setting.value = LayoutMode.GRID_VIEW;
                yield setting;
            }
        };
    }

    // Each odd entry wraps the entry just before it.
    public final ExtendedCounterState buildSpec() {
        // The default covers index 15 and wraps ITEM_14, the entry that builds the A_C setting.
        return switch (this.index) {
            case 1 -> new ExtendedCounterState(SettingsCategories.ITEM_0);
            case 3 -> new ExtendedCounterState(SettingsCategories.ITEM_2);
            case 5 -> new ExtendedCounterState(SettingsCategories.ITEM_4);
            case 7 -> new ExtendedCounterState(SettingsCategories.ITEM_6);
            case 9 -> new ExtendedCounterState(SettingsCategories.ITEM_8);
            case 11 -> new ExtendedCounterState(SettingsCategories.ITEM_10);
            case 13 -> new ExtendedCounterState(SettingsCategories.ITEM_12);
            default -> new ExtendedCounterState(SettingsCategories.ITEM_14);
        };
    }
}
