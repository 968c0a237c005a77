/*
 * Shows the HOME tab's content rows in a toolbar-topped RecyclerView and applies list events to
 * it. On view creation it observes the stored content type's settings data with the item binder's
 * observer, builds the adapter over the view model's row list, then starts the binder's source
 * watching. handleEvent later swaps or redraws rows, so it needs the adapter built first because
 * the field is lateinit. The toolbar's close icon and the home menu item both finish the activity.
 */
package app.list3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravavel.fileall.R
import com.dravavel.fileall.suite.app.AbsFragment
import actionbar.ActionBarConfig
import actionbar.ActionBarMode
import adapter.ContentEvent
import adapter.ListRemove
import adapter.ListReplace
import binding.ContentBinding
import app.home.content.HomeContentView
import app.hook.ExtendedCounterState as AbstractPreference

/**
 * Provides content view of quick access sub sections
 */
class HomeContentFragment : AbsFragment<ContentBinding>(), HomeContentView {
    override fun getViewBinding(): ContentBinding? = super.getViewBinding() as ContentBinding?
    override fun getLayoutId() = R.layout.main_home_content_frag
    /**
     * Lazy, so the AdapterContext is built on first read, when the fragment already exists.
     */
    val viewModel: AdapterContext by lazy { AdapterContext(this) }
    // Config
    override fun getConfig() = ActionBarConfig(
        ActionBarMode.HOME, true, 0, true, 0, 36
    )

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemsAdapter: ItemAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentPresenter = viewModel.itemBinder
        // Follow changes of the selected content type
        (viewModel.viewModel.settings.contentTypePreference.value as AbstractPreference).settingsData
            .observe(viewLifecycleOwner, contentPresenter.observer)
        val items = viewModel.viewModel.items
        val manager = LinearLayoutManager(activity)

        // The adapter is given the view model's own items list, so rows changed in that list show
        // after the next notify call.
        itemsAdapter = ItemAdapter(viewModel)
        itemsAdapter.items = items
        requireBinding().contentRecyclerView.let {
            it.setHasFixedSize(true)
            it.layoutManager = manager
            it.adapter = itemsAdapter
        }
        // Start watching the data sources
        viewModel.itemBinder.registerSources()
    }

    /**
     * ListReplace puts the event's list in the adapter and redraws every row; ListRemove only
     * redraws the row at its position; any other event type throws.
     */
    fun handleEvent(notify: ContentEvent) {
        val adapter = itemsAdapter
        when (notify) {
            is ListReplace -> {
                adapter.items = notify.items
                adapter.notifyDataSetChanged()
            }
            is ListRemove -> {
                adapter.notifyItemChanged(notify.position)
            }
            else -> throw IllegalArgumentException("new case to handle.")
        }
    }

    /**
     * Runs 300 ms after a choice the user made. The ad it shows has no served SDK here (no
     * interstitial stand-in exists; the ads stand-ins answer no-fill), so nothing is shown.
     */
    fun showAdView() = Unit

    companion object {
        const val UNSET_VALUE = 0
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ContentBinding {
        return ContentBinding.inflate(inflater, group, false)
    }

    override fun createToolbar(): Toolbar {
        return requireBinding().titleToolbar
    }

    override fun onActionBarSetup() {
        // Without a toolbar, no close icon or listener is set.
        val toolbar = toolbar ?: return
        setHomeIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun onActionItemSelected(item: MenuItem?): Boolean {
        // A null item or any other id returns false.
        return when (item?.itemId) {
            android.R.id.home -> {
                activity?.finish()
                return true
            }
            else -> false
        }
    }
}
