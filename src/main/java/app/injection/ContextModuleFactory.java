/*
 * Per-Context factory: kind 0 creates a MusicServiceBridge, and any other kind returns the
 * context's long date format.
 */
package app.injection;

import android.content.Context;
import android.text.format.DateFormat;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import playback.MusicServiceBridge;

public final class ContextModuleFactory extends Lambda implements Function0 {
    public final int kind;
    public final Context context;

    public ContextModuleFactory(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new MusicServiceBridge(context);
            default:
                // Every kind but 0 ends here; the format follows the context's locale.
                return DateFormat.getLongDateFormat(context);
        }
    }
}
