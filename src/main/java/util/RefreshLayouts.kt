/*
 * Sets the pull-to-refresh spinner's colours from a single colour resource, so it cycles through
 * that one colour.
 */
package util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravavel.fileall.R

/** Gives a list's pull-to-refresh spinner the app's accent colour. */
fun styleRefreshLayout(layout: SwipeRefreshLayout) {
    layout.setColorSchemeResources(R.color.accent)
}
