// Stand-in for Play services' SignInOptions as app.models.ModelBuilder reads it: DEFAULT asks for nothing extra.
package options;

public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions(false, null);

    public final boolean offlineAccess;
    public final String serverClientId;

    public ClientOptions(boolean offlineAccess, String serverClientId) {
        this.offlineAccess = offlineAccess;
        this.serverClientId = serverClientId;
    }
}
