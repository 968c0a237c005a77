// Stand-in for shrunk helpers merged under ji.x_2: WorkManager's WorkSpec.generationalId (e, the key a spec is
// tracked under) and kotlin.io's name extension (f).
package ji;

import z2.p_2;

public final class x_2 {
    private x_2() {
    }

    public static String e(p_2 spec) {
        return spec.a;
    }

    /** The part of name after its last '.', or "" when it has none. */
    public static String f(String name) {
        return kotlin.text.StringsKt.substringAfterLast(name, '.', "");
    }
}
