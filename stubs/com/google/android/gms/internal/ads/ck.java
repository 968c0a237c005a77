// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (shrunk under the ads SDK's package: a kinded loader factory or transcoder)
package com.google.android.gms.internal.ads;

public final class ck {
    public final int kind;

    public ck(int kind) {
        this.kind = kind;
    }
}
