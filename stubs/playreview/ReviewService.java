// Stand-in for the Play review library's review service (obfuscated in the served 2.0.1): the
// package it asks for and its connection to the Play Store's review service, made only when the
// Play Store app is installed (as the library does); without it the request fails at once.
package playreview;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;
import remote.RemoteService;

public final class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    public final RemoteService connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = hasPlayStore(context) ? new RemoteService() : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
