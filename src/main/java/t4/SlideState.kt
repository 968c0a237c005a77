package t4

/** The slide a viewer shows now: its image (ChangeHandler kind 15 compares it). */
class SlideState(val image: Any?)
