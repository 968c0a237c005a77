package com.bumptech.glide;

import android.net.Uri;
import java.io.File;

/**
 * Uri helpers of the app under a shrunk name: whether a file uri lies in a root directory.
 */
public final class c_2 {
    private c_2() {
    }

    /** True for a file:// uri naming root or a path below it. */
    public static boolean E(Uri uri, File root) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        String path = root.getPath();
        String other = uri.getPath();
        return other.equals(path) || other.startsWith(path.endsWith("/") ? path : path + "/");
    }

    /** The word's 32-bit hash, the term a shingle hash sums (ImageLoader.computeShingleHash). */
    public static int P(String word) {
        return word.hashCode();
    }
}
