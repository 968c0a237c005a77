// Stand-in for ExoPlayerImpl's ComponentListener (obfuscated xa.z_2): the player it reports to (A).
package xa;

public final class z_2 {
    public final c0_2 A;

    public z_2(c0_2 player) {
        this.A = player;
    }
}
