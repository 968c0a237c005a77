/*
 * Shows the storage list: it inflates StorageBinding, gets StorageViewModel from a
 * ViewModelProvider scoped to this fragment, builds a StorageComponent around itself, and once the
 * view exists wires swipe-to-refresh to that component's screen.
 */
package storagelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mvp2.BaseMvpFragment
import binding.StorageBinding
import com.dravavel.fileall.R
import androidx.viewbinding.ViewBinding
import util.styleRefreshLayout
import androidx.lifecycle.ViewModelProvider
import app.storageitems.StorageItem as StorageView

class StorageFragment : BaseMvpFragment<StorageView, StorageViewModel, StorageComponent, StorageBinding>() {

    companion object {
        val initialFlag = 0
    }

    /**
     * Null until bindView stores a binding; makeList reads it with !!, so it must run after
     * bindView.
     */
    var binding: StorageBinding? = null
    lateinit var itemsAdapter: StorageListAdapter

    private val layoutId = R.layout.main_file_storage_frag;

    override fun getViewBinding(): ViewBinding? = binding
    override fun getLayoutId(): Int = layoutId

    override fun createPresenter(): StorageComponent {
        return StorageComponent(this)
    }

    override fun createViewModel(): StorageViewModel {
        // A provider keyed on this fragment hands back the same StorageViewModel while the
        // fragment's store lives, including across configuration changes.
        return ViewModelProvider(this).get(StorageViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StorageBinding {
        return StorageBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: ViewBinding) {
        this.binding = binding as StorageBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeList()
    }

    fun makeList() {

        val refreshLayout = binding!!.storageSwipeRefreshLayout
        styleRefreshLayout(refreshLayout)
        // Each pull-to-refresh asks the storage screen to reload the list.
        refreshLayout.setOnRefreshListener {

            presenter.storageScreen.refreshStorageList()
        }
    }

}
