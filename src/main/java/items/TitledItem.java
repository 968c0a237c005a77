/*
 * Each instance takes the next value of one static AtomicLong, so ids start at 1 and never repeat
 * within a process, across subclasses and threads.
 */
package items;

import app.list.ListItem;

/**
 * A page entry of the FILE tab's stack that shows a title in its tab.
 */
public abstract class TitledItem implements ListItem {
    private static final java.util.concurrent.atomic.AtomicLong NEXT_ID = new java.util.concurrent.atomic.AtomicLong();

    /** The page's stable id in the pager (FragmentStateAdapter.getItemId), unique per entry made. */
    public final long id = NEXT_ID.incrementAndGet();

    public abstract String getTitle();
}
