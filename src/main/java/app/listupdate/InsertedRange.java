/*
 * Names the insert-after change used for appended rows; it adds nothing to ListInsertAfter beyond
 * its constructor.
 */
package app.listupdate;

import java.util.List;

import adapter.ListInsertAfter;

/** The rows a list appended from position on, as the list view model hands them to the adapter. */
public final class InsertedRange extends ListInsertAfter {
    public InsertedRange(int position, List items) {
        super(position, items);
    }
}
