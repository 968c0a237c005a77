// Stand-in for the ads SDK's parsable byte array (obfuscated internal.ads.dr0): reads a byte array from a position.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public final class dr0 {
    private final byte[] data;
    private int position;

    public dr0(byte[] data) {
        this.data = data;
    }

    /** Bytes left to read. */
    public int h() {
        return data.length - position;
    }

    /** The next byte, unsigned. */
    public int o() {
        return data[position++] & 0xFF;
    }

    /** The next four bytes as a little-endian unsigned int. */
    public long u() {
        long value = (data[position] & 0xFFL) | (data[position + 1] & 0xFFL) << 8 | (data[position + 2] & 0xFFL) << 16 | (data[position + 3] & 0xFFL) << 24;
        position += 4;
        return value;
    }

    /** The next four bytes as a big-endian int. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    /** The next length bytes as a string in charset. */
    public String B(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    /** The next length bytes. */
    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        return bytes;
    }
}
