// Stand-in for appcompat's MenuBuilder.Callback (shrunk to l.m_2): j is onMenuModeChange.
package l;

public interface m_2 {
    void j(o_2 menu);
}
