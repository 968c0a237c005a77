// Stand-in for the ads SDK's MP4 container (obfuscated internal.ads.gf1): the boxes of its source,
// parsed when it is made, so C is G (nothing left to read).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class gf1 {
    /** Marks a container whose boxes are all parsed. */
    public static final Object G = new Object();

    public final vs B;
    public Object C;
    public final ArrayList F = new ArrayList();

    protected gf1(vs source, ws factory) throws IOException {
        this.B = source;
        ByteBuffer buffer = source.buffer.duplicate();
        b6_2 box;
        while ((box = factory.read(buffer)) != null) {
            F.add(box);
        }
        this.C = G;
    }
}
