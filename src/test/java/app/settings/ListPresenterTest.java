/*
 * Calls the ALL tab presenter's expand toggle directly and records every change, insert and
 * removal notice the list adapter receives. Each toggle must first mark the group's header changed
 * and then remove or insert the group's rows just after it. The test also reads the group's
 * animation duration after toggles and checks that the last visible row is still the closing
 * spacer.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.list2.AllFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Expanding and collapsing a group of the ALL tab: the rows it tells the list about, and the arrow's timing. */
@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {

    @Test
    public void collapseRemovesAndExpandInsertsTheGroupsRowsAfterItsHeader() {
        Host.freshApp();
        MainActivity activity = Host.start();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_all);
        Host.settle();
        AllFragment fragment = (AllFragment) activity.getSupportFragmentManager().findFragmentByTag("a3");
        // The ALL fragment's view model, which holds the visible rows and the groups.
        SettingsViewModel model = (SettingsViewModel) fragment.stateLazy.getValue();
        List<String> events = new ArrayList<>();
        fragment.itemsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start + "+" + count);
            }
        });
        ListPresenter presenter = fragment.getMvp$fileall().presenter;
        // The count before any toggle is compared with the count after: categories ends expanded
        // and About collapsed, so the net loss is About's 10 rows.
        int rows = model.visibleItems.size();

        // Categories (after a spacer and Storage's three rows) holds four rows, each after a divider.
        presenter.toggleExpanded(model.categoryGroup);
        // The duration as left by collapsing the group.
        assertEquals(500L, model.categoryGroup.animationDuration);
        presenter.toggleExpanded(model.aboutGroup);
        presenter.toggleExpanded(model.categoryGroup);
        // Re-expanding the same group leaves a different duration, 300 rather than 500.
        assertEquals(300L, model.categoryGroup.animationDuration);

        // Trace: the categories header sits at 5 and its 8 rows at 6 to 13 are removed. About's
        // header then sits at 7, and its 10 rows at 8 are removed. Finally the categories' 8 rows
        // are inserted again at 6. About's position of 7 holds only because categories were
        // collapsed first.
        assertEquals(Arrays.asList("changed 5+1", "removed 6+8", "changed 7+1", "removed 8+10", "changed 5+1", "inserted 6+8"), events);
        assertEquals(rows - 10, model.visibleItems.size());
        assertEquals(model.lastSpacer, model.visibleItems.get(model.visibleItems.size() - 1));
    }
}
