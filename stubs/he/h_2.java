// Stand-in for Play services' TaskCompletionSource (shrunk to he.h_2): a(result) completes its task; a.h(e) fails it.
package he;

import androidx.emoji2.text.s_2;

public final class h_2 {
    /** The task this source completes (the Task stand-in s_2; h fails it). */
    public final Failing a = new Failing();

    public static final class Failing {
        public final s_2 task = new s_2(0);

        public void h(Exception e) {
            task.i(e);
        }
    }

    public void a(Object result) {
        a.task.h(result);
    }
}
