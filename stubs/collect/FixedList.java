// Stand-in for Guava's ImmutableList as the copied period tracker (app.player3.TrackSelectionHelper)
// names it: a read-only list over a real ImmutableList.
package collect;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public class FixedList extends AbstractList<Object> {
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(ImmutableList.of().listIterator());

    final ImmutableList<Object> items;

    public FixedList(ImmutableList<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
