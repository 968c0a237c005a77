// Stand-in for Play services' SignInResponse (shrunk to ge.i_2): the connection result (B) and the account response (C).
package ge;

import nd.b_2;
import qd.u_2;

public final class i_2 {
    public final b_2 B;
    public final u_2 C;

    public i_2(b_2 result, u_2 accountResponse) {
        this.B = result;
        this.C = accountResponse;
    }
}
