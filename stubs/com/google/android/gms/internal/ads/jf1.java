// Stand-in for the ads SDK's lazy box list (obfuscated internal.ads.jf1): iterates a container's
// boxes; they are all parsed already here.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class jf1 implements Iterable {
    public final ArrayList boxes;
    public final gf1 container;

    public jf1(ArrayList boxes, gf1 container) {
        this.boxes = boxes;
        this.container = container;
    }

    @Override
    public Iterator iterator() {
        return boxes.iterator();
    }
}
