// Stand-in for FirebaseApp (obfuscated dg.g_2): its application context (a); a() checks it is in use.
package dg;

import android.content.Context;

public final class g_2 {
    public final Context a;
    public boolean deleted;

    public g_2(Context context) {
        this.a = context;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
