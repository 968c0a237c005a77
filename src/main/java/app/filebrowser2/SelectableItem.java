package app.filebrowser2;

import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.grid.SelectionListener;

import app.list.ListItem;

import java.util.LinkedHashSet;

/**
 * The set keeps the order in which positions were first selected and holds each position at most
 * once.
 */
public abstract class SelectableItem implements ListItem, SelectionListener {
    public SelectionListener listener;
    public final LinkedHashSet selectedPositions;
    public ItemLayout host;
    public boolean changed;

    public SelectableItem(ItemLayout itemHost) {
        this.host = itemHost;
        this.selectedPositions = new LinkedHashSet();
    }

    // The listener is only told about positions whose state actually changed
    @Override
    public final void onItemSelected(int i) {
        if (this.selectedPositions.add(i)) {
            SelectionListener selectionListener = this.listener;
            if (selectionListener != null) {
                selectionListener.onItemSelected(i);
            }
        }
    }

    @Override
    public final void onItemDeselected(int i) {
        // Removing a position that is absent returns false, so duplicate deselects send no event.
        if (this.selectedPositions.remove(i)) {
            SelectionListener selectionListener = this.listener;
            if (selectionListener != null) {
                selectionListener.onItemDeselected(i);
            }
        }
    }

    /**
     * onItemSelected, as the FILE tab binds a row to the running task with this id (its result
     * undoes it with onItemDeselected).
     */
    public final void setHighlighted(int taskId) {
        onItemSelected(taskId);
    }

    public abstract void applyLayout(LayoutMode layoutMode, GridColumns gridColumns);
}
