// Stand-in for Guava's UnmodifiableListIterator as the copied period tracker (app.player3.TrackSelectionHelper)
// names it.
package collect;

import java.util.ListIterator;

public final class FixedListIterator {
    public final ListIterator<Object> iterator;

    public FixedListIterator(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }
}
