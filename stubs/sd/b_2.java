// Stand-in for Play services' sign-in client builder (shrunk to sd.b_2).
package sd;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
