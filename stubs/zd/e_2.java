// Stand-in for Play services' AppSet ID storage failure (shrunk to zd.e_2).
package zd;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
