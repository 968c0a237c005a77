// Stand-in for Play services' AppSetIdStore (shrunk to zd.f_2): the context whose preferences hold the id (a); b records that
// the id was used now.
package zd;

import android.content.Context;

public final class f_2 {
    public final Context a;

    public f_2(Context context) {
        this.a = context;
    }

    public static void b(Context context) throws e_2 {
        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                .putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new e_2("Failed to store the app set ID last used time.");
        }
    }
}
