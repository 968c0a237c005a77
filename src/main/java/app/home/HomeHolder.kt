package app.home

import app.content.ContentNavigator
import com.dravavel.fileall.MainActivity
import com.dravavel.fileall.ui.main.mvp.MVP

class HomeHolder(fragment: HomeFragment) {
    val presenterEvents: ContentNavigator = ContentNavigator(this)
    val fragment: HomeFragment
    init { this.fragment = fragment }
    /**
     * The casts throw unless the fragment is attached to a MainActivity.
     */
    val mainView = ((fragment.activity as MVP.View) as MainActivity).component
}
