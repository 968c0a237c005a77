/*
 * Wires the video page to the viewer. The fragment serves as presenter, the viewer's PlayerMvp as
 * controls, and a PresenterHolder built on this adapter as owner.
 */
package ui.viewer

import app.ads2.ViewerAdapterBase
import app.ads2.ViewerFragmentView
import app.ads2.ViewerSession
import app.player.PlayerMvp
import app.player2.PlayerController
import app.viewer.session.PresenterHolder

/**
 * The video page's component: its fragment, the viewer's player side (read once, when the page
 * is created) and the session that observes the viewer for the page.
 */
class VideoViewerAdapter(val fragment: VideoViewerFragment) : ViewerAdapterBase {
    private val mvp: PlayerMvp = fragment.getViewerMvp()
    private val session = PresenterHolder(this)

    /** Hands the page the viewer's one video player, shared by every video page. */
    val playerProvider = PlayerProvider(mvp)

    override fun getPresenter(): ViewerFragmentView = fragment

    override fun getControls(): PlayerMvp = mvp

    override fun getOwner(): ViewerSession = session

    class PlayerProvider(private val mvp: PlayerMvp) {
        /**
         * Asks the PlayerMvp on every call, so it returns whatever controller the viewer holds at
         * that moment.
         */
        fun derivedReferenceOf(): PlayerController = mvp.getPlayerController()
    }
}
