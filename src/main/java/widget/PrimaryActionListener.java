/*
 * Lets a list's primary action act as a SwipeRefreshLayout listener, so a pull runs
 * onPrimaryAction.
 */
package widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The primary action of a list (pull to refresh): onRefresh runs it. */
public interface PrimaryActionListener extends SwipeRefreshLayout.OnRefreshListener {
    void onPrimaryAction();

    @Override
    default void onRefresh() {
        onPrimaryAction();
    }
}
