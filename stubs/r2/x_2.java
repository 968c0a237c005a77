// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (WorkContinuationImpl: d, its work requests)
package r2;

import java.util.List;

public final class x_2 {
    public final List d;

    public x_2(List work) {
        this.d = work;
    }
}
