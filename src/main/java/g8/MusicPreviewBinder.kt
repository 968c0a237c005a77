/*
 * Small holder types that link a music preview to the player. Host pairs the preview fragment with
 * a Controller, whose PlayerScreen exposes a PlayerModel that holds the player state as live data.
 */
package g8

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * Marks a music preview as playing when the player plays its audio (ChangeHandler kind 14 reads
 * host.fragment and host.controller).
 */
class MusicPreviewBinder(val host: Host) {
    class Host(val fragment: MusicPreviewFragment, val controller: Controller)

    /** The player screen the preview hands playback to. */
    class Controller(val fragment: PlayerScreen)

    class PlayerScreen(private val model: PlayerModel) {
        fun playerViewModel() = model
    }

    /** Holds the player's state (a playback.PlayerState). */
    class PlayerModel {
        val stateData = MutableLiveData<playback.PlayerState>()
        /**
         * Null until stateData is first set, since the MutableLiveData starts with no value.
         */
        fun state(): Any? = stateData.value
    }
}

/** The preview's screen: its model, and the play sign that is hidden while it plays. */
class MusicPreviewFragment(val viewModel: MusicPreviewViewModel, private val playSign: View) {
    fun setPlaying(playing: Boolean) {
        // INVISIBLE keeps the sign's space, so the layout doesn't shift when playback starts.
        playSign.visibility = if (playing) View.INVISIBLE else View.VISIBLE
    }
}

/** The preview's model: the item shown now. */
class MusicPreviewViewModel {
    var current: Any? = null
}

/** A previewed track: its audio. */
class MusicPreviewItem(val audio: Any?)
