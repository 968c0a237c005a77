/*
 * Connects an audio page's fragment to the viewer framework. The fragment serves as presenter, its
 * player side is read once at construction, and a PresenterHolder built on this adapter is the
 * session owner. All three getters return the same objects for the adapter's lifetime.
 */
package viewer.audio

import app.ads2.ViewerAdapterBase
import app.ads2.ViewerFragmentView
import app.ads2.ViewerSession
import app.player.PlayerMvp
import app.viewer.session.PresenterHolder

/**
 * The audio page's component: its fragment, the viewer's player side (read once, when the page
 * is created) and the session that observes the viewer for the page.
 */
class AudioAdapter(val fragment: AudioViewerFragment) : ViewerAdapterBase {
    private val mvp: PlayerMvp = fragment.getViewerMvp()
    private val session = PresenterHolder(this)

    override fun getPresenter(): ViewerFragmentView = fragment

    override fun getControls(): PlayerMvp = mvp

    override fun getOwner(): ViewerSession = session
}
