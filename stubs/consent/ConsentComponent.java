// Stand-in for the UMP consent SDK's component (zza.zza(context)): holds the providers, one per process.
package consent;

import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Object informationProvider;

    private ConsentComponent(Context context) {
        this.informationProvider = new ConsentProvider(context);
    }

    public static synchronized ConsentComponent from(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ConsentComponent(app != null ? app : context);
        }
        return instance;
    }
}
