// Stand-in for Firebase Sessions' data store names (obfuscated firebase.sessions.model.StoreNames).
package firebase.sessions.model;

public final class StoreNames {
    public static final String SETTINGS = "firebase_session_settings";

    private StoreNames() {
    }
}
