// Stand-in for Play services' SignInCoordinator (shrunk to pd.z_2): the client builder (H), the requested scopes (D), the
// sign-in client (F; c disconnects it) and the callbacks (G).
package pd;

import java.util.Set;

import bd.l_2;

public final class z_2 {
    /** The sign-in client: c disconnects it. */
    public interface SignInClient {
        void c();
    }

    public static final sd.b_2 H = new sd.b_2("SignIn.API");

    public final Set D;
    public final SignInClient F;
    public final l_2 G;

    public z_2(Set scopes, SignInClient client, l_2 callbacks) {
        this.D = scopes;
        this.F = client;
        this.G = callbacks;
    }
}
