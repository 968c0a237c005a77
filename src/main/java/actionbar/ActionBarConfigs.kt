package actionbar

/**
 * ActionBarConfig by the named arguments Kotlin screens use: enable is the home-as-up arrow,
 * showTitle the action bar's title; the options menu is on when a menu is given.
 */
fun ActionBarConfig(
    mode: ActionBarMode,
    enable: Boolean = false,
    showTitle: Boolean = false,
    menuResId: Int = 0
): ActionBarConfig = ActionBarConfig(mode, enable, showTitle, menuResId, menuResId != 0, 0)

/** A screen with its own toolbar, menu and title: ActionBarConfig.create under its callers' names. */
fun ActionBarConfig(menuId: Int, titleId: Int, isRoot: Boolean = true, defaultsMask: Int = 0): ActionBarConfig =
    ActionBarConfig.create(menuId, titleId, isRoot, defaultsMask)

/** ActionBarConfig.create under the argument names of the screens that call it actionBarConfig. */
fun actionBarConfig(menuRes: Int, titleRes: Int, isRoot: Boolean = true): ActionBarConfig =
    ActionBarConfig.create(menuRes, titleRes, isRoot, 0)
