package app.home

/**
 * The HOME tab's content view as its presenter (HomeHolder) drives it: the fragment whose child
 * manager holds the category screens.
 */
interface HomeContract
