// Stand-in for appcompat's ActionMenuPresenter (shrunk to m.m_2) as the copied overflow task (android.support.v4.media.l_2,
// case 1) reads it: the menu (C), the menu view (H), the shown overflow popup (T), the posted open task (V).
package m;

public final class m_2 {
    public l.o_2 C;
    public Object H;
    public Object T;
    public Object V;
}
