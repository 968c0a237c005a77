/*
 * Abstract base fragment that builds its presenter and view model lazily through subclass
 * factories and forwards lifecycle events to the presenter's screen. In onCreate the presenter is
 * first read, which creates it; onViewCreated then calls the screen's onViewCreated before
 * restore, so restore always sees a created view.
 */
package app.mvp2

import android.os.Bundle
import android.view.View
import com.dravavel.fileall.suite.app.AbsFragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel as BasePresenter
import app.list.ListItem
import app.base2.MvpHost
import app.base2.Presenter

abstract class BaseMvpFragment<Item : ListItem, VM : BasePresenter, Mvp : Presenter, VB : ViewBinding> : AbsFragment<VB>(), MvpHost {

    /**
     * Lazy, so createPresenter runs on first read, after subclass construction has set its fields.
     */
    private val presenterLazy: Lazy<Mvp> = lazy { createPresenter() }
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    abstract fun createPresenter(): Mvp
    abstract fun createViewModel(): VM

    val presenter by presenterLazy
    val viewModel by viewModelLazy

    /**
     * Final so no subclass can skip the screen's onCreate callback.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.screen.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.screen.onViewCreated()
        // Position passed in the fragment arguments, -1 when absent
        presenter.screen.restore(arguments?.getInt("arg_position", -1) ?: -1)
    }
}
