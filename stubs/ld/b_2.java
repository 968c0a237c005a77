// Stand-in for Play services' AppSetIdInfo (shrunk to ld.b_2): the id and its scope (1 = app).
package ld;

public final class b_2 {
    public final String id;
    public final int scope;

    public b_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
