// Stand-in for Guava's ImmutableMap.builder() as the copied period tracker (app.player3.TrackSelectionHelper)
// names it.
package collect;

import com.google.android.gms.internal.ads.al1;

public final class FixedMaps {
    private FixedMaps() {
    }

    public static al1 builder() {
        return new al1();
    }
}
