// Stand-in for Guava's ImmutableMap.Builder under the shrunk name the copied period tracker
// (app.player3.TrackSelectionHelper) uses: f puts, e builds.
package com.google.android.gms.internal.ads;

import collect.FixedMap;

import com.google.common.collect.ImmutableMap;

public final class al1 {
    private final ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builder();

    public al1 f(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public FixedMap e() {
        return new FixedMap(builder.buildOrThrow());
    }
}
