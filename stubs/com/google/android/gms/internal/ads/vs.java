// Stand-in for the ads SDK's MP4 data source over a byte buffer (obfuscated internal.ads.vs).
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class vs {
    public final ByteBuffer buffer;

    public vs(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
