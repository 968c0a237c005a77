/*
 * Presenter for the storage list, working on the fragment and view model it reaches through view.
 * Both creation and view creation call storageSource.refresh(), and the returned request's primary
 * data drives stateObserver while the view lives. restore and pull to refresh both end in
 * refreshStorageList.
 */
package storagelist

import app.base2.Presenter
import app.base2.Screen
import app.file2.ChangeHandler

/**
 * The storage list page (the FILE tab's first page): it starts the root storage request when the
 * page is created and follows its load state while the page's view lives (ChangeHandler kind 6:
 * LOADING shows the spinner, LOADED fills one usage row per volume). Pull to refresh and a restored
 * page read each volume's usage again.
 */
class StorageScreen(@JvmField val view: StorageComponent) : Screen {

    @JvmField val stateObserver = ChangeHandler(6, this)

    override fun onCreate() {
        view.fragment.viewModel.storageSource.refresh()
    }

    override fun onViewCreated() {
        val fragment = view.fragment
        val request = fragment.viewModel.storageSource.refresh()
        // Observing with viewLifecycleOwner detaches the handler when the view is destroyed, even
        // though the screen itself can outlive the view.
        request.primaryData.observe(fragment.viewLifecycleOwner, stateObserver)
    }

    override fun restore(position: Int) {
        // An empty list has no volumes to read again, so nothing is refreshed.
        if (view.fragment.viewModel.items.isNotEmpty()) {
            refreshStorageList()
        }
    }

    /** Reads each listed volume's used and free space again, redraws the rows, ends the spinner. */
    fun refreshStorageList() {
        val fragment = view.fragment
        for (item in fragment.viewModel.toSection) {
            item.root.resolver.refresh(fragment.requireContext())
        }
        // The binding is null once the view is gone, and the null-safe calls then skip both the
        // redraw and the spinner reset.
        fragment.binding?.storageRecyclerView?.adapter?.notifyDataSetChanged()
        fragment.binding?.storageSwipeRefreshLayout?.isRefreshing = false
    }

    override fun getBindings(): Presenter = view
}
