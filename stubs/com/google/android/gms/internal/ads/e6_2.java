// Stand-in for the ads SDK's MP4 movie header box, mvhd (obfuscated internal.ads.e6_2): L is the
// timescale (units per second), M the duration in those units.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class e6_2 implements b6_2 {
    public final long L;
    public final long M;

    public e6_2(ByteBuffer body) {
        int version = body.get() & 0xFF;
        body.position(body.position() + 3);
        if (version == 1) {
            body.position(body.position() + 16);
            L = body.getInt() & 0xFFFFFFFFL;
            M = body.getLong();
        } else {
            body.position(body.position() + 8);
            L = body.getInt() & 0xFFFFFFFFL;
            M = body.getInt() & 0xFFFFFFFFL;
        }
    }

    @Override
    public String type() {
        return "mvhd";
    }
}
