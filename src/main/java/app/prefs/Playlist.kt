package app.prefs

/** A saved playlist (ChangeHandler kinds 12 and 13 read its id). */
class Playlist(val id: Long, val name: String)
