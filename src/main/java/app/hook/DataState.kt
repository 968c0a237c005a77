package app.hook

/** A loaded value as a live state holds it (ChangeHandler kind 12 reads data). */
class DataState(val data: Any?)
