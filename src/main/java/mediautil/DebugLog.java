/*
 * Fixed warning messages under one tag, so the WAV reader's skipped chunks and rejected forms show
 * up together in the log.
 */
package mediautil;

import com.google.android.exoplayer2.util.Log;

/** The WAV header reader's warnings (app.util3.FileUtils.findChunk and isWavFile). */
public final class DebugLog {
    private static final String TAG = "WavHeaderReader";

    private DebugLog() {
    }

    public static void logSkippedChunk() {
        Log.w(TAG, "Ignoring unknown WAV chunk");
    }

    public static void logUnsupportedForm() {
        Log.w(TAG, "Unsupported form type");
    }
}
