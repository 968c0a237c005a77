// Stand-in for an ExoPlayer listener event (obfuscated xa.x_2): the skip-silence change sent to the
// player's listeners.
package xa;

public final class x_2 {
    public final boolean enabled;
    public final int kind;

    public x_2(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }
}
