// Stand-in for androidx.fragment's SpecialEffectsController.Operation under the shrunk name
// app.inputcontent.OnTapListener uses: a() completes it, running its completion listeners once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class i1_2 {
    private final List<Runnable> completionListeners = new ArrayList<>();
    private boolean complete;

    public void addCompletionListener(Runnable listener) {
        completionListeners.add(listener);
    }

    public void a() {
        if (complete) {
            return;
        }
        complete = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}
