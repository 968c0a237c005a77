// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (WorkSpecDao: a, the database it queries)
package app.files2;

import androidx.work.impl.WorkDatabase;

public final class r_2 {
    public final y1.v_2 a;

    public r_2(WorkDatabase database) {
        this.a = new y1.v_2(database);
    }
}
