// Stand-in for Play services' PackageManagerWrapper, which the shrunk build merged under
// androidx.emoji2.text.o_2 (app.util3.EmojiCompatHolder is its Wrappers holder): the context whose
// package manager and system services the callers read.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

public final class o_2 {
    public final Context a;
    /** The merged class's kind; 1 is the package manager wrapper. */
    public final int kind;

    public o_2(Context context, int kind) {
        this.a = context;
        this.kind = kind;
    }

    public PackageManager packageManager() {
        return a.getPackageManager();
    }
}
