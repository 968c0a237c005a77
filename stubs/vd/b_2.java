// Stand-in for Play services' Wrappers under its shrunk name (vd.b_2): the package-manager wrapper of a context.
package vd;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static androidx.emoji2.text.o_2 a(Context context) {
        return new androidx.emoji2.text.o_2(context.getApplicationContext() != null ? context.getApplicationContext() : context, 1);
    }
}
