// Stand-in for Play services' ApiKey (shrunk to pd.a_2): which API a connection is for.
package pd;

public final class a_2 {
    public final String api;

    public a_2(String api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && ((a_2) other).api.equals(api);
    }

    @Override
    public int hashCode() {
        return api.hashCode();
    }
}
