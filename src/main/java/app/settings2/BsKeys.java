package app.settings2;

import app.prefs.BusinessSettingValue;

import keys.PreferenceKey;

import viewer.EnumErrorFactory;

public final class BsKeys extends PreferenceKey {

    public static final EnumErrorFactory sizeSpec = new EnumErrorFactory(12, 0);
    public static final BsKeys defaultInstance = new BsKeys();

    public BsKeys() {
        super("BS_A _A");
    }

    /** Builds the business setting stored under key (SettingId kind 0), with its default value. */
    @SuppressWarnings("unchecked")
    public static <T> T create(BsKeys key) {
        return (T) key.newSetting();
    }

    @Override
    public Object newSetting() {
        return new BusinessSettingValue(this);
    }
}
