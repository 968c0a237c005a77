// Stand-in for Guava's RegularImmutableList as the copied period tracker (app.player3.TrackSelectionHelper)
// names it.
package collect;

import com.google.common.collect.ImmutableList;

public final class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList(ImmutableList.of());

    public ArrayFixedList(ImmutableList<Object> items) {
        super(items);
    }
}
