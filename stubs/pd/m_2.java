// Stand-in for Play services' GoogleApiManager posted no-op (shrunk to pd.m_2): the manager it was posted for.
package pd;

public final class m_2 {
    public final e_2 manager;

    public m_2(e_2 manager) {
        this.manager = manager;
    }
}
