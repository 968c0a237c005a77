// Stand-in for Play services' Api.Client (shrunk to od.c_2): g() whether it needs sign-in, f connects with an accessor and
// scopes, a() its required scopes, b disconnects with a reason.
package od;

import java.util.Set;

import qd.j_2;

public interface c_2 {
    boolean g();

    void f(j_2 accessor, Set scopes);

    Set a();

    void b(String reason);
}
