/*
 * Lets row holders expose their item view, which views.ViewFinder.findView searches by id.
 */
package views;

import android.view.View;

/**
 * Anything built around one item view (a list row holder), whose child views are looked up in it.
 */
public interface ViewOwner {
    View getItemView();
}
