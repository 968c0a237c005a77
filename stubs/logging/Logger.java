// Stand-in for the Play Core library's internal logger (obfuscated in the served review library),
// as the copied review request calls it: formatted messages under the logger's tag.
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public final void warn(String format, Object... args) {
        Log.w("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}
