// Stand-in for the ads SDK's picture frame (obfuscated internal.ads.t1_2): a FLAC picture block.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class t1_2 {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final byte[] pictureData;

    private t1_2(int pictureType, String mimeType, String description, int width, int height, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.pictureData = pictureData;
    }

    /** Reads a picture block: type, MIME type, description, width, height, depth, colours, then the data. */
    public static t1_2 a(dr0 data) {
        int type = data.readInt();
        String mime = data.B(data.readInt(), StandardCharsets.US_ASCII);
        String description = data.B(data.readInt(), StandardCharsets.UTF_8);
        int width = data.readInt();
        int height = data.readInt();
        data.readInt();
        data.readInt();
        byte[] picture = data.readBytes(data.readInt());
        return new t1_2(type, mime, description, width, height, picture);
    }
}
