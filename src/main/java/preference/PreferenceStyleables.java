/*
 * Groups fixed int arrays of attribute resource ids, one per preference or theme style. The class
 * is abstract and has only static fields, so it cannot be instantiated itself and callers read the
 * arrays directly.
 */
package preference;

public abstract class PreferenceStyleables {

	/**
	 * Every array lists its ids in ascending order. An entry's position is its index into a
	 * TypedArray obtained with that array, so inserting an id shifts the index of every later
	 * entry.
	 */
	public static final int[] checkBoxPreferenceAttrs = {
            16843247,
            16843248,
            16843249,
            2130968988,
            2130969710,
            2130969711
    };

    public static final int[] preferenceAttrs = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130968981,
            2130968982,
            2130968983,
            2130968987,
            2130969476,
            2130969533
    };
    public static final int[] preferenceHeaderAttrs = {
            2130969904
    };

    /**
     * Matches switchPreferenceCompatAttrs with one extra trailing id, the same single id that
     * preferenceHeaderAttrs holds.
     */
    public static final int[] switchPreferenceAttrs = {
            16842930,
            16843256,
            2130969043,
            2130969044,
            2130969904
    };

    public static final int[] switchPreferenceCompatAttrs = {
            16842930,
            16843256,
            2130969043,
            2130969044
    };

    public static final int[] themeAttrs = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968630,
            2130968632,
            2130968974,
            2130968978,
            2130969029,
            2130969031,
            2130969140,
            2130969170,
            2130969175,
            2130969203,
            2130969235,
            2130969246,
            2130969490,
            2130969518,
            2130969601,
            2130969619,
            2130969649,
            2130969709,
            2130969847,
            2130969924
    };

	public static final int[] seekBarPreferenceAttrs = {
			16843239,
			2130969197,
			2130969491
	};
	public static final int[] dialogPreferenceAttrs = {
			16843039,
			16843040,
			2130969400,
			2130969405
	};
	public static final int[] listPreferenceAttrs = {
            16842994,
			16843062,
			2130968625,
			2130969411,
			2130969598,
			2130969627,
			2130969900
	};
	/**
	 * Starts with the three ids that open checkBoxPreferenceAttrs, but two more ids sit between
	 * them and the rest, so shared entries fall at different indexes. For example, 2130968988 is
	 * index 3 in checkBoxPreferenceAttrs but index 5 here.
	 */
	public static final int[] fontFamilyAttrs = {
			16843247,
			16843248,
			16843249,
			16843627,
			16843628,
			2130968988,
			2130969710,
			2130969711,
			2130969720,
			2130969721
	};
	/**
	 * Holds exactly the same ids in the same order as fontFamilyAttrs, but as a separate array
	 * object.
	 */
	public static final int[] fontFamilyFontAttrs = {
			16843247,
			16843248,
			16843249,
			16843627,
			16843628,
			2130968988,
			2130969710,
			2130969711,
			2130969720,
			2130969721
    };
}
