// Stand-in for WorkManager's WorkSpec (impl.model; shrunk to z2.p_2) as the copied worker tasks read it: id (a),
// worker class name (c), whether it has constraints (b()).
package z2;

import androidx.work.impl.model.WorkSpec;

public final class p_2 {
    public final WorkSpec spec;
    public final String a;
    public final String c;

    public p_2(WorkSpec spec) {
        this.spec = spec;
        this.a = spec.id;
        this.c = spec.workerClassName;
    }

    public boolean b() {
        return spec.hasConstraints();
    }
}
