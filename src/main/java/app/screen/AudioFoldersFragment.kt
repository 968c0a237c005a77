/*
 * Shows the audio folders list through overrides of BaseFileListFragment that supply its layout,
 * views, view model and presenter. createBinding inflates the layout and checks six child views,
 * stopping at the first one missing, then packs them into an AppComponent. bindView stores that
 * binding, and each view getter reads it back through requireBinding. The view model comes from a
 * ViewModelProvider scoped to this fragment, and the presenter is a ScreenSession given this
 * fragment.
 */
package app.screen

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravavel.fileall.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.list.BaseFileListFragment
import app.files.Linkable
import app.filebrowser.HomeComponent
import app.filebrowser.HomeViewModel
import actionbar.ActionBarConfig
import actionbar.ActionBarConfig as ActionBarConfigs
import app.binding.AppComponent
import app.viewmodel.AudioFoldersViewModel

class AudioFoldersFragment : BaseFileListFragment<Linkable, AudioFoldersViewModel, ScreenSession, AppComponent>() {
    /**
     * Null until bindView runs; getViewBinding returns it as it stands, so a caller before that
     * gets null.
     */
    private var viewBinding: AppComponent? = null
    override fun getLayoutId() = R.layout.main_home_categories_audio_folders_frag
    override fun getViewBinding(): androidx.viewbinding.ViewBinding? =
        viewBinding
    override fun getConfig(): ActionBarConfig = ActionBarConfigs.create(R.menu.main_home_categories_folders,R.string.title_audio,true,8)

    override fun getRecyclerView(): RecyclerView {
        return requireBinding().folderRecyclerView
    }

    override fun getEmptyStub(): ViewStub {
        return requireBinding().permissionRequestTipsViewStub
    }

    override fun getProgressBar(): ProgressBar {
        return requireBinding().progressBar
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return requireBinding().swipeRefreshLayout
    }

    override fun getToolbarView(): MaterialToolbar {
        return requireBinding().titleToolbar
    }

    override fun getViewModelInstance(): HomeViewModel {
        // A ViewModelProvider keyed on this fragment returns the instance already stored for it,
        // if there is one, so repeated calls share one view model.
        return androidx.lifecycle.ViewModelProvider(this).get(AudioFoldersViewModel::class.java)
    }

    override fun createPresenter(): HomeComponent {
        return ScreenSession(this)
    }

    companion object {
        @JvmField
        val DEFAULT_TAB = 0
    }

    override fun bindView(viewBinding: androidx.viewbinding.ViewBinding) {
        // The cast throws ClassCastException unless it is given the AppComponent that
        // createBinding returns.
        this.viewBinding = viewBinding as AppComponent
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): androidx.viewbinding.ViewBinding {
        // attachToRoot is false: the container only supplies layout parameters, and the inflated
        // tree is returned inside the binding.
        val view = inflater.inflate(R.layout.main_home_categories_audio_folders_frag, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.appBarLayout
        // Each lookup nests inside the previous success, and id is set just before it, so on
        // failure id names the first view not found; if the progress bar is absent, id stays
        // R.id.progressBar and the exception reports that name. The app bar is checked but not
        // kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?) != null) {
            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            val rootLayout = view as CoordinatorLayout
            id = R.id.folderRecyclerView
            val folderRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.folderRecyclerView) as RecyclerView?
            if (folderRecyclerView != null) {
                id = R.id.permissionRequestTipsViewStub
                val permissionRequestTipsViewStub = ViewBindings.findChildViewById<View>(view, R.id.permissionRequestTipsViewStub) as ViewStub?
                if (permissionRequestTipsViewStub != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.swipeRefreshLayout
                        val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            id = R.id.titleToolbar
                            val titleToolbar = ViewBindings.findChildViewById<View>(view, R.id.titleToolbar) as MaterialToolbar?
                            if (titleToolbar != null) {
                                // Arguments follow the AppComponent constructor order, not the
                                // order of the lookups above.
                                return AppComponent(
                                    permissionRequestTipsViewStub,
                                    progressBar,
                                    rootLayout,
                                    folderRecyclerView,
                                    swipeRefreshLayout,
                                    titleToolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
