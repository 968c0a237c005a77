// Stand-in for the ads SDK's overlay background task holder (shrunk to bd.g_2): the controller (c).
package bd;

public final class g_2 {
    public final Object c;

    public g_2(Object controller) {
        this.c = controller;
    }
}
