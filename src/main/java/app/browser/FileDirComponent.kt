package app.browser

import app.filebrowser2.ViewerPresenter
import app.filelist2.AppState
import com.dravavel.fileall.ui.main.file.mvp.MVP
import app.base2.MvpHost
import mvp.Presenter
import mvp.SelectionHost

class FileDirComponent(
    @JvmField val fragment: FileDirFragment,
) : Presenter {

    @JvmField val selection = ViewerPresenter(this)
    /**
     * Requires the parent fragment to implement MVP.View; any other parent fails the cast.
     */
    @JvmField
    val presenter: AppState = (fragment.parentFragment as MVP.View).holder

    override fun getFragment(): MvpHost = fragment

    override fun getSelection(): SelectionHost = selection

    override fun getPresenter(): AppState = presenter
}
