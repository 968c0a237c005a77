/*
 * Shows image categories as a list or a grid by plugging HomeBinding views, an ImageCategory view
 * model and a HomeComponent presenter into BaseFileListFragment. createBinding inflates the
 * layout, and bindView stores the result in homeBinding, which getViewBinding returns. The view
 * getters read their views through requireBinding, not through the field. onCreateViewHolder picks
 * the holder type from the CategoryViewMode whose viewType matches the requested one.
 */
package home.categories

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.HomeBinding
import app.home.categories.CategoryViewMode
import app.home.categories.ImageCategory
import com.dravavel.fileall.R
import com.google.android.material.appbar.MaterialToolbar
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.filelist3.BaseFileListFragment
import app.filelist3.FileItemHolder
import app.filelist3.CheckableFileItemHolder as GridFileItemHolder
import app.files.ImageInfoHolder
import actionbar.ActionBarConfig as toolbarConfig
import category.CategoryView as HomeComponent
import app.filelist3.FileItemView as CheckableFileItemHolder

class HomeCategoriesFragment: BaseFileListFragment<ImageInfoHolder, ImageCategory, HomeComponent, HomeBinding>() {

    private var homeBinding: HomeBinding? = null

    override fun getRecyclerView(): RecyclerView =
        requireBinding().fileRecyclerView

    override fun getProgressBar(): ProgressBar =
        requireBinding().progressBar

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout =
        requireBinding().swipeRefreshLayout

    override fun getToolbarView(): MaterialToolbar =
        requireBinding().titleToolbar

    /**
     * ViewModelProvider scoped to this fragment returns the same ImageCategory instance on
     * repeated calls while the fragment's view-model store lives.
     */
    override fun getDataViewModel(): ImageCategory =
        ModelProvider(this).get(ImageCategory::class.java)

    override fun createPresenter() = HomeComponent(this)

    override fun getConfig() = toolbarConfig(
        menuId = R.menu.main_home_categories_images_files,
        titleId = R.string.title_images,
        isRoot = false
    )

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): FileItemHolder {

        // LIST gets a CheckableFileItemHolder, and the four grid modes get a GridFileItemHolder
        // that also receives the mode. A matching mode of any other kind, or no match at all,
        // throws invalidViewType().
        for (viewMode in CategoryViewMode.VALUES) {
            if (viewMode.viewType == viewType) {
                return when (viewMode) {
                    CategoryViewMode.LIST -> CheckableFileItemHolder(parent, presenter)

                    CategoryViewMode.GRID_2, CategoryViewMode.GRID_3, CategoryViewMode.GRID_4, CategoryViewMode.GRID_5 -> GridFileItemHolder(parent, presenter, viewMode)

                    else -> throw CategoryViewMode.COMPANION.invalidViewType()
                }
            }
        }

        throw CategoryViewMode.COMPANION.invalidViewType()
    }

    override fun getViewBinding(): HomeBinding? = homeBinding

    override fun getLayoutId() = R.layout.main_home_categories_images_files_frag

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = HomeBinding.inflate(inflater, viewGroup, false)

    override fun bindView(viewBinding: ViewBinding?) {
        // A null binding clears the field, and a binding of any other type throws
        // ClassCastException.
        homeBinding = viewBinding as HomeBinding?
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
