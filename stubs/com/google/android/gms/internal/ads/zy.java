// Stand-in for the ads SDK's Vorbis comment header (obfuscated internal.ads.zy): the vendor and the comments.
package com.google.android.gms.internal.ads;

public final class zy {
    public final String vendor;
    public final String[] comments;

    public zy(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }
}
