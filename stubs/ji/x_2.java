// Stand-in for WorkManager's WorkSpec.generationalId (shrunk to ji.x_2.e): the key a spec is tracked under.
package ji;

import z2.p_2;

public final class x_2 {
    private x_2() {
    }

    public static String e(p_2 spec) {
        return spec.a;
    }
}
