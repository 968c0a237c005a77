/*
 * Checks that SelectableItem tells its listener about a selection change only when the set of
 * selected positions really changes. Selecting a position that is already selected sends nothing,
 * and so does deselecting a position that was never selected.
 */
package app.filebrowser2;

import static org.junit.Assert.assertEquals;

import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.grid.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Selecting rows in a folder page: the listener hears each real change once. */
public class SelectableItemTest {

    @Test
    public void repeatedSelectAndAbsentDeselectSendNoEvents() {
        List<String> events = new ArrayList<>();
        // Only applyLayout is overridden. Its body sets host, which none of the asserts below
        // read.
        SelectableItem item = new SelectableItem(ItemLayout.DIR_LIST) {
            @Override
            public void applyLayout(LayoutMode layoutMode, GridColumns gridColumns) {
                host = ItemLayout.GRID;
            }
        };
        item.listener = new SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                events.add("+" + position);
            }

            @Override
            public void onItemDeselected(int position) {
                events.add("-" + position);
            }
        };

        item.onItemSelected(2);
        item.onItemSelected(2);
        item.onItemSelected(5);
        item.onItemDeselected(7);
        item.onItemDeselected(2);

        // Trace: the first 2 sends +2, the second 2 is already selected, 5 sends +5, 7 was never
        // selected, and deselecting 2 sends -2. That leaves only 5 selected.
        assertEquals(List.of("+2", "+5", "-2"), events);
        assertEquals(List.of(5), new ArrayList<>(item.selectedPositions));
    }
}
