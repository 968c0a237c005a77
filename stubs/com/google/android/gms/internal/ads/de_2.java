// Stand-in for the ads SDK's event recorder (obfuscated internal.ads.de_2): keeps each event with its time and params.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class de_2 {
    public final List<String> recorded = new ArrayList<>();

    public void c(be_2 event, long elapsedRealtime, String... params) {
        recorded.add(event.name + "@" + elapsedRealtime + Arrays.toString(params));
    }
}
