package t4

/** The viewer's current page item, none before a page shows (ChangeHandler kind 15 compares its file). */
typealias SlideState = app.ads2.ViewerItem?
