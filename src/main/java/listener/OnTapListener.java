/*
 * Maps a bottom-bar selection to a NavigationTab by matching the item id against each tab's resId,
 * then asks the activity's navigation controller to show that tab.
 */
package listener;

import android.view.MenuItem;

import com.dravavel.fileall.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import navigation.NavigationTab;

/**
 * The main screen's bottom bar listener: a chosen item shows its tab (not forced, so choosing the
 * tab already shown does nothing). kind is the index the activity builds it with.
 */
public final class OnTapListener implements NavigationBarView.OnItemSelectedListener {

    public final int kind;
    public final MainActivity activity;

    public OnTapListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Tabs are scanned in VALUES order and the first matching resId wins. An id that no tab
        // claims returns false, which tells NavigationBarView not to mark the item as selected.
        for (NavigationTab tab : NavigationTab.VALUES) {
            if (tab.resId == item.getItemId()) {
                activity.getComponent().controller.navigate(tab, false);
                return true;
            }
        }
        return false;
    }
}
