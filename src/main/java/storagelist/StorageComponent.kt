/*
 * Serves a StorageFragment as the Presenter's host, with a StorageScreen and the parent's
 * AppState.
 */
package storagelist

import app.base2.MvpHost
import app.base2.Presenter
import app.base2.Screen
import app.browse.BrowseListener
import app.filelist2.AppState
import com.dravavel.fileall.ui.main.file.mvp.MVP

class StorageComponent(@JvmField val fragment: StorageFragment) : Presenter {

    val storageScreen = StorageScreen(this)

    /**
     * Read once at construction; the parent fragment must implement both MVP.View and
     * BrowseListener, or the casts throw.
     */
    val model: AppState = ((fragment.getParentFragment() as MVP.View) as BrowseListener).getHolder()

    override fun getNavigator(): AppState {

        return model
    }

    override fun getPresenter(): MvpHost {

        return fragment
    }

    override fun getScreen(): Screen {
        return storageScreen
    }
}
