/*
 * Shows a list of SelectableItem rows in a RecyclerView through an ItemAdapter and switches
 * between a one-column list and a grid. Its presenter is a FileDirComponent and its view model is
 * a FilePresenter scoped to this fragment. The binding is stored in bindView and read back through
 * requireBinding while the view exists. Item holders ask isSelectionEnabled and isSelectMode,
 * which compare the parent view model's root entry against TaskTypes. onViewCreated sets up
 * pull-to-refresh and hands the ad stubs to the lazily built ad controller.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ads.slot.AdSlotController
import app.filebrowser2.FilePresenter
import app.filebrowser2.ItemTitleProvider
import app.filebrowser2.SelectableItem
import app.grid.LayoutMode
import app.mvp2.BaseMvpFragment
import binding.FileDirBinding
import app.inputcontent.OnTapListener
import com.dravavel.fileall.R
import app.browse.TaskTypes
import text.styled.DateTimeFormatter as c_2
import utils.FileUtils
import util.styleRefreshLayout
import app.ui.listeners.ViewWrapperFactory
import androidx.lifecycle.ViewModelProvider

class FileDirFragment :
    BaseMvpFragment<ItemTitleProvider, FilePresenter, FileDirComponent, FileDirBinding>() {

    /**
     * Stays null until bindView runs, and getViewBinding and getBinding return whatever is stored
     * here.
     */
    private var binding: FileDirBinding? = null
    private val layoutId = R.layout.main_file_dir_frag
    /**
     * The lazy block calls requireContext only on first access, so reading it before attachment
     * throws.
     */
    @JvmField val mediaLazy = lazy { c_2(requireContext()) }
    /**
     * Built on first access to value, which onViewCreated triggers when it assigns the stubs.
     */
    @JvmField val adLazy = lazy {
        AdSlotController(
            presenter.fragment.viewModel.adsManager,
            ViewWrapperFactory.INSTANCE,
        )
    }
    @JvmField var adapter: ItemAdapter? = null


    /**
     * Scrolls to the item and rebinds only its row, leaving the list itself unchanged; nothing
     * happens when no adapter is set or the item is not in its list.
     */
    fun removeItem(item: SelectableItem) {
        val adapter = adapter
        val indexOf = adapter?.items?.indexOf(item) ?: -1
        if (indexOf != -1) {
            requireBinding().fileRecyclerView.scrollToPosition(indexOf)

            adapter?.notifyItemRangeChanged(adapter.items.indexOf(item), 1)
        }
    }

    /**
     * Every root entry except TaskTypes.first counts as enabled, and bound holders then drop their
     * context menu.
     */
    fun isSelectionEnabled(): Boolean {
        return presenter.getNavigator().fragment.viewModel.getRootEntry() != TaskTypes.first
    }

    /**
     * True only for TaskTypes.second; holders then show their checkbox.
     */
    fun isSelectMode(): Boolean {
        return presenter.getNavigator().fragment.viewModel.getRootEntry() == TaskTypes.second
    }

    /**
     * An equal list only rebinds every row in place, for example rows 0 to itemCount when checkbox
     * states change; any other list replaces the adapter's items and forces a full refresh;
     * without an adapter nothing happens.
     */
    fun submitItems(items: List<SelectableItem>) {
        adapter?.let { adapter ->
            if (adapter.items == items) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
    }


    fun applyLayoutMode(mode: LayoutMode) {
        requireBinding().fileRecyclerView.apply {
            when (mode) {
                LayoutMode.LIST_VIEW -> {
                    setPadding(0, 0, 0, 0)
                    requireContext()
                    val columnCount = 1
                    // The 1 passed here is LinearLayoutManager's orientation argument, which it
                    // reads as VERTICAL, with reverseLayout false.
                    layoutManager = LinearLayoutManager(context, columnCount, false)
                }

                LayoutMode.GRID_VIEW -> {
                    // Grid mode pads both sides with the dimension resource and takes its column
                    // count from the view model.
                    val horizontalMargin = resources.getDimensionPixelSize(R.dimen.grid_view_horizontal_margin)
                    setPadding(horizontalMargin, 0, horizontalMargin, 0)
                    requireContext()
                    val columnCount = viewModel.getGridColumns().count
                    layoutManager = GridLayoutManager(context, columnCount)
                }
            }

        }
    }

    override fun getViewBinding(): ViewBinding? = binding

    /** The page's binding, as its presenter reads it (null outside the view's lifetime). */
    fun getBinding(): ViewBinding? = binding

    override fun getLayoutId(): Int = layoutId

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // attachToParent is false, so the caller decides where the inflated root is attached.
        return FileDirBinding.inflate(inflater, parent, false)
    }

    override fun bindView(viewBinding: ViewBinding) {
        // The cast relies on the binding coming from createBinding above.
        binding = (viewBinding as FileDirBinding)
    }

    /**
     * Building the component reads parentFragment, so this must run after the fragment is
     * attached.
     */
    override fun createPresenter(): FileDirComponent = FileDirComponent(this)

    override fun createViewModel(): FilePresenter {
        // Scoped to this fragment, so the same FilePresenter is returned again after a
        // configuration change.
        return ViewModelProvider(this).get(FilePresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefreshLayout = requireBinding().swipeRefreshLayout
        styleRefreshLayout(swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener(OnTapListener(4, this))

        // The first value access here creates the AdSlotController, and both stubs must be set
        // before it uses them.
        adLazy.value.adStub = requireBinding().adBannerContainerStub
        adLazy.value.templateStub = requireBinding().adGNativeMediumStub
    }

    companion object {

        const val ROOT_INDEX = 0
    }
}
