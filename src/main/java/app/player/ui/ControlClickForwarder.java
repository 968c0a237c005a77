package app.player.ui;

import android.view.View;

import com.google.android.exoplayer2.C;

import range.Checks;

/**
 * One click listener shared by the play, previous and next buttons; the action code picks what a
 * click does.
 */
public final class ControlClickForwarder implements View.OnClickListener {
    public final int action;
    public final BasePlayerControls owner;

    public ControlClickForwarder(BasePlayerControls basePlayerControls, int action) {
        this.action = action;
        this.owner = basePlayerControls;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BasePlayerControls basePlayerControls = this.owner;
        // Codes come from bindControls: 0 is the play view, 1 the previous view, 2 the next view.
        // Any code other than 0 or 1 skips forward, so a new code must get its own case.
        switch (action) {
            case 0:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.togglePlayback();
                return;
            // The previous (fast rewind) button skips back in the file; the next one skips forward.
            case 1:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.skip(-C.DEFAULT_SEEK_BACK_INCREMENT_MS);
                return;
            default:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.skip(C.DEFAULT_SEEK_FORWARD_INCREMENT_MS);
                return;
        }
    }
}
