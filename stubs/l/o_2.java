// Stand-in for appcompat's MenuBuilder (shrunk to l.o_2) as the copied overflow task (android.support.v4.media.l_2,
// case 1) reads it: its callback (e).
package l;

public final class o_2 {
    public m_2 e;
}
