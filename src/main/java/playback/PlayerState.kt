package playback

/** The player's state as its view model hands it out: the audio now loaded (ChangeHandler kind 14). */
class PlayerState(val currentAudio: Any?)
