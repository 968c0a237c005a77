// Stand-in for FirebaseCrashlytics (obfuscated crashreport.CrashReporting): reports stay on the device.
package crashreport;

import crashcore.CrashController;

public final class CrashReporting {
    public final Core core = new Core();

    /** CrashlyticsCore: holds the controller that records reports. */
    public static final class Core {
        public final CrashController controller = new CrashController();
    }
}
