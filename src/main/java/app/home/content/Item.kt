package app.home.content

/** A row of the HOME content list, keyed by the id of its stored content choice (app.prefs.Playlist; ChangeHandler kind 12). */
class Item(val id: Int, val title: String)
