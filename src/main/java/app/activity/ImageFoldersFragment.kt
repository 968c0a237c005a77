/*
 * Builds the image-folders list screen on top of a generic file-list base class. It names the
 * layout, the toolbar menu and title, the MediaListConfig view model and the ComponentHolder
 * presenter. It also hands the base the list, the empty-state stub, the progress bar, the
 * pull-to-refresh layout and the toolbar, all read through the base's views property.
 * createBinding inflates the layout and checks each required child in turn, failing on the first
 * one it cannot find.
 */
package app.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import binding.FolderBinding
import com.dravavel.fileall.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ui.presenter.MediaListConfig
import app.files.ImageInfoHolder
import app.list.BaseFileListFragment
import actionbar.ActionBarConfig as toolbarConfigOf

internal class ImageFoldersFragment :
    BaseFileListFragment<ImageInfoHolder, MediaListConfig, ComponentHolder, FolderBinding>() {

  /**
   * The nullable cast passes a null binding through as null, but a binding of any other type
   * throws ClassCastException.
   */
  override fun getViewBinding(): FolderBinding? = super.getViewBinding() as FolderBinding?
  override fun getLayoutId() = R.layout.main_home_categories_images_folders_frag
  override fun getConfig() = toolbarConfigOf(R.menu.main_home_categories_folders, R.string.title_images, true, 8)

  override fun getRecyclerView(): RecyclerView =
    views.folderRecyclerView

  override fun getEmptyStub(): ViewStub =
    views.permissionRequestTipsViewStub

  override fun getProgressBar(): ProgressBar =
    views.progressBar

  override fun getSwipeRefreshLayout(): SwipeRefreshLayout =
    views.swipeRefreshLayout

  override fun getToolbarView(): MaterialToolbar =
    views.titleToolbar

  /**
   * ViewModelProvider(this) scopes the MediaListConfig to this fragment, so repeated calls on the
   * same fragment return the same instance.
   */
  override fun getViewModelInstance(): MediaListConfig =
    ViewModelProvider(this).get(MediaListConfig::class.java)

  override fun createPresenter(): ComponentHolder = ComponentHolder(this)

  // Binds the inflated layout; the first missing view is reported by its resource name.
  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FolderBinding {
    // With attachToRoot false, the returned view is the layout's own root rather than group, which
    // the CoordinatorLayout cast below relies on.
    val view = inflater.inflate(R.layout.main_home_categories_images_folders_frag, group, false)
    // id always holds the view being checked, and each successful lookup advances it; if the stub
    // is absent after the app bar and list were found, id is permissionRequestTipsViewStub when
    // the exception is built.
    var id = R.id.appBarLayout
    // The app bar is only required to exist; it is not passed into FolderBinding.
    if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
      id = R.id.folderRecyclerView
      val folderRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.folderRecyclerView)
      if (folderRecyclerView != null) {
        // The cast assumes the layout root is a CoordinatorLayout; any other root throws
        // ClassCastException instead of the missing-view message.
        val root = view as CoordinatorLayout
        id = R.id.permissionRequestTipsViewStub
        val stub = ViewBindings.findChildViewById<ViewStub>(view, R.id.permissionRequestTipsViewStub)
        if (stub != null) {
          id = R.id.progressBar
          val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
          if (bar != null) {
            id = R.id.swipeRefreshLayout
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
            if (refreshLayout != null) {
              id = R.id.titleToolbar
              val titleToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.titleToolbar)
              if (titleToolbar != null) {
                // Arguments follow FolderBinding's constructor order: stub, progress bar, root,
                // list, refresh layout, toolbar.
                return FolderBinding(stub, bar, root, folderRecyclerView, refreshLayout, titleToolbar)
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

}
