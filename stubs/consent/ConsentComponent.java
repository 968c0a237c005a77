// Stand-in for the UMP consent SDK's component (zza.zza(context)): holds the providers, one per
// application.
package consent;

import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent instance;

    private final Context application;
    public final Object informationProvider;

    private ConsentComponent(Context application) {
        this.application = application;
        this.informationProvider = new ConsentProvider(application);
    }

    public static synchronized ConsentComponent from(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.application != app) {
            instance = new ConsentComponent(app);
        }
        return instance;
    }
}
