/*
 * Hosts the home screen's child content fragments. It inflates a FragmentContainerView layout into
 * HomeBinding, keeps child fragments by tag for each FragmentManager, and builds a HomeHolder
 * presenter whose ContentNavigator handlers are bound in onViewCreated. Settings changes and the
 * category bus are tied to the fragment's lifecycle. In onActivityCreated, each visible content
 * page becomes the current content, is shown again and, once that commit runs, is registered with
 * the action bar manager. Saved content is then restored onto the navigator's host.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.services.FragmentTag
import core.App
import actionbar.ActionBarConfig
import actionbar.ActionBarMode
import app.browser.ContentHost
import app.content.ContentViewModel
import app.home.content.ContentType
import app.settings.SettingsStore
import app.ui.base.BaseBindingFragment
import app.util.restoreContent
import binding.HomeBinding
import com.dravavel.fileall.R
import com.dravavel.fileall.suite.app.AbsFragment
import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager
import com.dravavel.suite.event.EventBus

class HomeFragment : BaseBindingFragment<HomeBinding>(), HomeContract {
    
    companion object {
        const val INITIAL_CHILD_COUNT = 0
        
        /**
         * Removes the tag only from childFm's entry in the map and does nothing if that manager
         * has no entries; the FragmentManager itself is not touched.
         */
        fun removeChildFragment(fragment: HomeFragment, childFm: FragmentManager, tag: String) {
            fragment.childFragments[childFm]?.remove(tag)
        }
    }
    
    override fun getLayoutId(): Int = R.layout.main_home_frag
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding? {
        // The root is not attached, because attachToRoot is false, and it must be a
        // FragmentContainerView or the cast throws ClassCastException.
        val root = inflater.inflate(R.layout.main_home_frag, container, false)
        return HomeBinding(root as FragmentContainerView)
    }
    
    override fun getViewBinding(): HomeBinding? = super.getViewBinding() as HomeBinding?
    
    override fun getConfig(): ActionBarConfig = ActionBarConfig(ActionBarMode.NONE)
    
    val viewModel: ContentViewModel by viewModels()
    /**
     * HomeHolder casts this fragment's activity to MainActivity while it is built, so the first
     * access must come after the fragment is attached to such an activity.
     */
    val presenter: HomeHolder by lazy { HomeHolder(this) }
    
    private val dependency: MultiActionBarFragmentManager by abLazy()
    /**
     * Outer key is the child FragmentManager and the inner map goes from tag to fragment; adding a
     * duplicate tag replaces the earlier fragment.
     */
    val childFragments = mutableMapOf<FragmentManager, MutableMap<String, Fragment>>()
    
    /** The tags of the categories' file lists (a folder chosen on a folder screen). */
    @JvmField val contentMap = lazy { ContentType.all.associateWith { FragmentTag("content_files_" + it.id) } }

    /** The content state that gates following the stored choice (enabled once first applied). */
    fun settings(): ContentViewModel = viewModel

    /** The content view model, as the content load and bus listeners read it. */
    fun getContentViewModel(): ContentViewModel = viewModel

    fun addFragment(childFm: FragmentManager, fragment: Fragment, tag: String) {
        // getOrPut creates the inner map the first time a manager is used.
        childFragments.getOrPut(childFm) { mutableMapOf() }[tag] = fragment
    }
    
    fun createFragment(childFm: FragmentManager, tag: String): Fragment? {
        // This is a lookup only: it returns null if the manager or the tag is unknown and creates
        // nothing.
        return childFragments[childFm]?.get(tag)
    }
    
    fun registerFragment(fragment: Fragment) {
        // The cast throws if the fragment is not an AbsFragment.
        val fragment = fragment as AbsFragment<*>
        // Registers only when this fragment's mode is CUSTOM and the child's mode shows a custom
        // bar.
        if (config.actionBarMode == ActionBarMode.CUSTOM && fragment.config.actionBarMode.showsCustomBar()) {
            dependency.setActiveFragment(fragment, requireBinding().homeFragment)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local shadows the presenter property and holds the ContentNavigator.
        val presenter = presenter.presenterEvents
        presenter.contentHandler.bind()
        val restored = presenter.presenter.fragment.viewModel
        val fragment: Fragment = presenter.presenter.fragment
        (restored.settings as SettingsStore).changes.observe(fragment, presenter.settingsHandler)
        // The fragment is passed as owner, so the menu handler's subscription follows its
        // lifecycle.
        App.get().getServices().getEventHub().categoryBus.subscribe(fragment, presenter.menuHandler)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fm = childFragmentManager
        // If several pages are visible, currentContent ends as the last one in ContentType.all
        // order.
        ContentType.all.forEach {
            val fragment = fm.findFragmentByTag(it.page.tag)
            if (fragment != null && !fragment.isHidden) {
                viewModel.currentContent = it
                fm.commit {
                    show(fragment)
                    // runOnCommit delays registration until the show transaction has been applied.
                    runOnCommit {
                        registerFragment(
                            fragment
                        )
                    }
                }
            }
        }
        // This runs after the loop so currentContent is already set, and it throws if the host is
        // not a ContentHost.
        restoreContent(presenter.presenterEvents.contentHandler.host as ContentHost)
    }
}
