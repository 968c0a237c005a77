// Stand-in for Guava's ImmutableMap as the copied period tracker (app.player3.TrackSelectionHelper)
// names it: a read-only map over a real ImmutableMap.
package collect;

import com.google.common.collect.ImmutableMap;

public final class FixedMap {
    public static final FixedMap EMPTY = new FixedMap(ImmutableMap.of());

    public final ImmutableMap<Object, Object> map;

    public FixedMap(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
