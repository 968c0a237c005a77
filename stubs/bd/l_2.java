// Stand-in for Play services' connection callbacks of an API client (shrunk to bd.l_2): connected (A), the client (B), its key
// (C), the accessor (D) and scopes (E) sign-in gave, the manager (F); a reports a failure.
package bd;

import java.util.Set;

import nd.b_2;

public final class l_2 {
    public boolean A;
    public final Object B;
    public final Object C;
    public Object D;
    public Set E;
    public final Object F;

    public l_2(Object client, Object key, Object manager) {
        this.B = client;
        this.C = key;
        this.F = manager;
    }

    /** A failed connection goes to the manager's connection for this key. */
    public void a(b_2 result) {
        pd.q_2 connection = ((pd.e_2) F).J.get((pd.a_2) C);
        if (connection != null) {
            connection.l(result, null);
        }
    }
}
