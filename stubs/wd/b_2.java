// Stand-in for Play services' ObjectWrapper (shrunk to wd.b_2): wraps an object; y0 unwraps it.
package wd;

public final class b_2 implements a_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object y0(a_2 wrapper) {
        // Any other wrapper throws here; Play services also unwraps binder-backed wrappers.
        return ((b_2) wrapper).value;
    }
}
