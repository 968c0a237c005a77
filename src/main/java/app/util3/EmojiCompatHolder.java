/*
 * Lazily creates one shared o_2 instance from the application context, falling back to the given
 * context when that is null, and returns the same instance to every later caller; the lock on the
 * holder stops two threads from both creating one.
 */
package app.util3;

import android.content.Context;

import androidx.emoji2.text.o_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder instance = new EmojiCompatHolder();
    public o_2 emojiCompat = null;

    public static o_2 getEmojiCompat(Context context) {
        synchronized (instance) {
            if (instance.emojiCompat == null) {
                Context appcontext = context.getApplicationContext() != null ?
                        context.getApplicationContext() : context;
                instance.emojiCompat = new o_2(appcontext, 1);
            }
            return instance.emojiCompat;
        }
    }
}
