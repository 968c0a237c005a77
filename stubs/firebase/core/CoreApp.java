// Stand-in for Firebase's FirebaseApp (obfuscated firebase.core.CoreApp): the app's context and name.
package firebase.core;

import android.content.Context;

public final class CoreApp {
    private final Context applicationContext;
    public final String name;

    public CoreApp(Context context, String name) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
