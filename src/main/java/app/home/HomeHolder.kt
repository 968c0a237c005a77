/*
 * Presenter for HomeFragment that builds a ContentNavigator over itself, makes it the target, and
 * reads MainActivity's component.
 */
package app.home

import app.content.ContentNavigator
import com.dravavel.fileall.MainActivity
import navigation.NavigationHost
import app.pages.ContentPresenter

class HomeHolder(fragment: HomeFragment) : ContentPresenter(fragment) {
    val presenterEvents: ContentNavigator = ContentNavigator(this)
    init { target = presenterEvents }
    val mainView = ((fragment.activity as NavigationHost) as MainActivity).component
}
