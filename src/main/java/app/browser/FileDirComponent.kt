/*
 * Wraps a FileDirFragment as a Presenter: it creates a ViewerPresenter around itself and takes the
 * AppState holder from the parent fragment, then returns these through the three getters.
 */
package app.browser

import app.filebrowser2.ViewerPresenter
import app.filelist2.AppState
import com.dravavel.fileall.ui.main.file.mvp.MVP
import app.base2.MvpHost
import app.base2.Presenter
import app.base2.Screen as SelectionHost

class FileDirComponent(
    @JvmField val fragment: FileDirFragment,
) : Presenter {

    @JvmField val selection = ViewerPresenter(this)
    @JvmField
    val presenter: AppState = (fragment.parentFragment as MVP.View).holder

    override fun getPresenter(): MvpHost = fragment

    override fun getScreen(): SelectionHost = selection

    override fun getNavigator(): AppState = presenter
}
