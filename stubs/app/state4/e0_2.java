// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (WorkRequest: b, its spec)
package app.state4;

public final class e0_2 {
    public final app.files2.p_2 b;

    public e0_2(app.files2.p_2 spec) {
        this.b = spec;
    }
}
