// Stand-in for the Play services TaskCompletionSource (not served) of the copied review request:
// the task it completes.
package pending;

import androidx.emoji2.text.s_2;

public final class TaskSource {
    public final s_2 task = new s_2(0);
}
