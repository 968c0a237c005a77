/*
 * Runnable that hides the view held by a VisibilityHelper in mode 0 and shows it in any other
 * mode, so the visibility change can be handed around and run later as a task.
 */
package app.player;

import android.view.View;

import uikit.VisibilityHelper;

import range.Checks;

public final class VisibilityToggle implements Runnable {
    public final int mode;
    public final VisibilityHelper target;

    public VisibilityToggle(VisibilityHelper target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        VisibilityHelper this$0 = this.target;
        switch (i) {
            case 0:
                Checks.checkParameter(this$0, "this$0");
                ((View) this$0.view).setVisibility(View.GONE);
                return;
            default:
                Checks.checkParameter(this$0, "this$0");
                ((View) this$0.view).setVisibility(View.VISIBLE);
                return;
        }
    }
}
