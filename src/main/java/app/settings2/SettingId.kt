/*
 * Builds the default value of each setting and the setting state that wraps it, chosen by an
 * integer kind. Each of the 30 companion instances is a () -> Any. Invoking an even kind builds a
 * new value through optionValue, flagValue, modeValue, orderValue or a direct create call.
 * Invoking an odd kind goes through setting(), which passes the instance one kind below to a
 * Setting. For example, SECONDARY_FLAG (19) yields Setting(SECONDARY_FLAG_VALUE), and invoking
 * that instance (18) creates the SECONDARY_FLAG value with enabled set to false.
 */
package app.settings2

import app.sort.Mode
import app.grid.Option
import app.grid.Order
import app.hook.ExtendedCounterState as Setting
import app.prefs.BusinessSettingValue
import app.prefs.DetailSettingValue
import app.prefs.BooleanPreference as FlagSettingValue
import app.prefs.ModeSettingValue
import app.prefs.OptionSettingValue
import app.prefs.OrderSettingValue

/**
 * Even kinds create a setting value, odd kinds wrap the preceding kind in a [Setting].
 */
class SettingId(private val kind: Int) : () -> Any {

    /**
     * Maps each odd kind to the even instance one below it. Kind 29, and any kind not listed here
     * (even kinds included), falls to TERTIARY_ORDER_VALUE. The Setting receives that instance
     * itself, not a value built here.
     */
    fun setting(): Setting = when (kind) {
        1 -> Setting(BUSINESS_VALUE)
        3 -> Setting(PRIMARY_OPTION_VALUE)
        5 -> Setting(PRIMARY_SWITCH_VALUE)
        7 -> Setting(PRIMARY_MODE_VALUE)
        9 -> Setting(PRIMARY_FLAG_VALUE)
        11 -> Setting(PRIMARY_ORDER_VALUE)
        13 -> Setting(PRIMARY_DETAIL_VALUE)
        15 -> Setting(SECONDARY_OPTION_VALUE)
        17 -> Setting(SECONDARY_MODE_VALUE)
        19 -> Setting(SECONDARY_FLAG_VALUE)
        21 -> Setting(SECONDARY_ORDER_VALUE)
        23 -> Setting(TERTIARY_OPTION_VALUE)
        25 -> Setting(TERTIARY_MODE_VALUE)
        27 -> Setting(TERTIARY_FLAG_VALUE)
        else -> Setting(TERTIARY_ORDER_VALUE)
    }

    /**
     * Routes each even kind to the builder for its value type. These lists must match the
     * builders' branches, because each builder sends any kind it does not name to its tertiary
     * branch. Odd kinds and any kind outside these lists return setting().
     */
    override fun invoke(): Any = when (kind) {
        // The business value is built from BsKeys.defaultInstance, and no field is set on it here.
        0 -> BsKeys.create<BusinessSettingValue>(BsKeys.defaultInstance)
        2, 14, 22 -> optionValue()
        4, 8, 18, 26 -> flagValue()
        6, 16, 24 -> modeValue()
        10, 20, 28 -> orderValue()
        // The detail value keeps whatever create gives it.
        12 -> SettingName.create(SettingName.PRIMARY_DETAIL) as DetailSettingValue
        else -> setting()
    }

    /**
     * All three mode kinds start at Mode.DEFAULT and differ only in the name passed to create. The
     * cast throws ClassCastException if create returns another type for that name.
     */
    fun modeValue(): ModeSettingValue = when (kind) {
        6 -> {
            val value = SettingName.create(SettingName.PRIMARY_MODE) as ModeSettingValue
            value.mode = Mode.DEFAULT
            value
        }
        16 -> {
            val value = SettingName.create(SettingName.SECONDARY_MODE) as ModeSettingValue
            value.mode = Mode.DEFAULT
            value
        }
        else -> {
            val value = SettingName.create(SettingName.TERTIARY_MODE) as ModeSettingValue
            value.mode = Mode.DEFAULT
            value
        }
    }

    /**
     * Same shape as modeValue: Option.DEFAULT for primary (2), secondary (14) and, through else,
     * tertiary (22).
     */
    fun optionValue(): OptionSettingValue = when (kind) {
        2 -> {
            val value = SettingName.create(SettingName.PRIMARY_OPTION) as OptionSettingValue
            value.option = Option.DEFAULT
            value
        }
        14 -> {
            val value = SettingName.create(SettingName.SECONDARY_OPTION) as OptionSettingValue
            value.option = Option.DEFAULT
            value
        }
        else -> {
            val value = SettingName.create(SettingName.TERTIARY_OPTION) as OptionSettingValue
            value.option = Option.DEFAULT
            value
        }
    }

    /**
     * Only PRIMARY_SWITCH (4) starts enabled. PRIMARY_FLAG (8), SECONDARY_FLAG (18) and
     * TERTIARY_FLAG (26, reached through else) start disabled.
     */
    fun flagValue(): FlagSettingValue = when (kind) {
        4 -> {
            val value = SettingName.create(SettingName.PRIMARY_SWITCH) as FlagSettingValue
            value.enabled = true
            value
        }
        8 -> {
            val value = SettingName.create(SettingName.PRIMARY_FLAG) as FlagSettingValue
            value.enabled = false
            value
        }
        18 -> {
            val value = SettingName.create(SettingName.SECONDARY_FLAG) as FlagSettingValue
            value.enabled = false
            value
        }
        else -> {
            val value = SettingName.create(SettingName.TERTIARY_FLAG) as FlagSettingValue
            value.enabled = false
            value
        }
    }

    /**
     * PRIMARY_ORDER (10) keeps the order create gives it, SECONDARY_ORDER (20) is set to NATURAL,
     * and TERTIARY_ORDER (28, through else) is set to REVERSED.
     */
    fun orderValue(): OrderSettingValue = when (kind) {
        10 -> SettingName.create(SettingName.PRIMARY_ORDER) as OrderSettingValue
        20 -> {
            val value = SettingName.create(SettingName.SECONDARY_ORDER) as OrderSettingValue
            value.order = Order.NATURAL
            value
        }
        else -> {
            val value = SettingName.create(SettingName.TERTIARY_ORDER) as OrderSettingValue
            value.order = Order.REVERSED
            value
        }
    }

    companion object {
        @JvmField val BUSINESS_VALUE = SettingId(0)
        @JvmField val BUSINESS = SettingId(1)
        @JvmField val PRIMARY_OPTION_VALUE = SettingId(2)
        @JvmField val PRIMARY_OPTION = SettingId(3)
        @JvmField val PRIMARY_SWITCH_VALUE = SettingId(4)
        @JvmField val PRIMARY_SWITCH = SettingId(5)
        @JvmField val PRIMARY_MODE_VALUE = SettingId(6)
        @JvmField val PRIMARY_MODE = SettingId(7)
        @JvmField val PRIMARY_FLAG_VALUE = SettingId(8)
        @JvmField val PRIMARY_FLAG = SettingId(9)
        @JvmField val PRIMARY_ORDER_VALUE = SettingId(10)
        @JvmField val PRIMARY_ORDER = SettingId(11)
        @JvmField val PRIMARY_DETAIL_VALUE = SettingId(12)
        @JvmField val PRIMARY_DETAIL = SettingId(13)
        @JvmField val SECONDARY_OPTION_VALUE = SettingId(14)
        @JvmField val SECONDARY_OPTION = SettingId(15)
        @JvmField val SECONDARY_MODE_VALUE = SettingId(16)
        @JvmField val SECONDARY_MODE = SettingId(17)
        @JvmField val SECONDARY_FLAG_VALUE = SettingId(18)
        @JvmField val SECONDARY_FLAG = SettingId(19)
        @JvmField val SECONDARY_ORDER_VALUE = SettingId(20)
        @JvmField val SECONDARY_ORDER = SettingId(21)
        @JvmField val TERTIARY_OPTION_VALUE = SettingId(22)
        @JvmField val TERTIARY_OPTION = SettingId(23)
        @JvmField val TERTIARY_MODE_VALUE = SettingId(24)
        @JvmField val TERTIARY_MODE = SettingId(25)
        @JvmField val TERTIARY_FLAG_VALUE = SettingId(26)
        @JvmField val TERTIARY_FLAG = SettingId(27)
        @JvmField val TERTIARY_ORDER_VALUE = SettingId(28)
        @JvmField val TERTIARY_ORDER = SettingId(29)
    }
}
