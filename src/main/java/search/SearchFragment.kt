/*
 * Defines the search screen as a binding fragment: it inflates SearchBinding, keeps the binding
 * handed to bindView and returns it from getViewBinding, with a fixed action bar config.
 */
package search

import actionbar.ActionBarConfig
import actionbar.ActionBarMode
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingFragment
import binding.SearchBinding
import com.dravavel.fileall.R
import androidx.viewbinding.ViewBinding

class SearchFragment : BaseBindingFragment<SearchBinding>() {

    /**
     * Stays null until bindView stores a binding, and getViewBinding returns it as it stands, null
     * included.
     */
    var binding: SearchBinding? = null
    private val layoutId = R.layout.main_search_frag
    private val listConfig = ActionBarConfig(
        ActionBarMode.NONE, false,
        true, 0, false, 0)

    override fun getConfig(): ActionBarConfig {
        return listConfig
    }

    override fun getViewBinding(): ViewBinding? = binding
    override fun getLayoutId(): Int = layoutId

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        return SearchBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: ViewBinding) {
        // The cast throws if a binding of any other type is passed.
        this.binding = binding as SearchBinding
    }

}
