package app.settings2;

import keys.PreferenceKey;

import viewer.EnumErrorFactory;

public final class BsKeys extends PreferenceKey {

    public static final EnumErrorFactory sizeSpec = new EnumErrorFactory(12, 0);
    public static final BsKeys defaultInstance = new BsKeys();

    public BsKeys() {
        super("BS_A _A");
    }
}
