// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (ParcelFileDescriptorRewinder.isSupported)
package com.bumptech.glide.load.data;

public final class n_2 {
    private n_2() {
    }

    /** Rewinding a ParcelFileDescriptor needs API 21. */
    public static boolean a() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }
}
