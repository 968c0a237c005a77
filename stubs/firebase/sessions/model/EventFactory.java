// Stand-in for Firebase Sessions' SessionEvents (obfuscated firebase.sessions.model.EventFactory).
package firebase.sessions.model;

import firebase.core.CoreApp;

public final class EventFactory {
    private EventFactory() {
    }

    public static AppInfo buildAppInfo(CoreApp app) {
        // Uses the app's name as the app id, while Firebase Sessions takes the id from the app's
        // options.
        return new AppInfo(app.name, app.getApplicationContext().getPackageName());
    }
}
