// Stand-in for the UMP consent SDK's main-thread handler holder.
package consentsdk;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
