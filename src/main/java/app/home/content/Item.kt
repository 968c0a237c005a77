package app.home.content

/** A playlist row of the playlist list, keyed by the playlist's id (ChangeHandler kind 12). */
class Item(val id: Long, val title: String)
