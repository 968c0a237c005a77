// Stand-in for the ads SDK's MP4 box factory (obfuscated internal.ads.ws): reads one box (size and
// type header, then its body) from a buffer; containers it knows get their children parsed.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ws {
    public static final ws c = new ws();

    /** The next box of buffer, or null at its end. */
    public b6_2 read(ByteBuffer buffer) throws IOException {
        if (buffer.remaining() < 8) {
            return null;
        }
        int start = buffer.position();
        long size = buffer.getInt() & 0xFFFFFFFFL;
        byte[] name = new byte[4];
        buffer.get(name);
        String type = new String(name, StandardCharsets.ISO_8859_1);
        int header = 8;
        if (size == 1) {
            size = buffer.getLong();
            header = 16;
        } else if (size == 0) {
            size = buffer.limit() - start;
        }
        if (size < header || start + size > buffer.limit()) {
            throw new IOException("box " + type + " of size " + size + " overruns the data");
        }
        ByteBuffer body = buffer.duplicate();
        body.position(start + header);
        body.limit((int) (start + size));
        buffer.position((int) (start + size));
        switch (type) {
            case "moov":
                return new d6_2(new vs(body.slice()), this);
            case "mvhd":
                return new e6_2(body.slice());
            default:
                return () -> type;
        }
    }
}
