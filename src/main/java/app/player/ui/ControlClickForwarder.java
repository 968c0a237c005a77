package app.player.ui;

import android.view.View;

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
        // Any code other than 0 or 1 falls to pause, so a new code must get its own case.
        switch (action) {
            case 0:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.togglePlayback();
                return;
            // The previous button is bound here to play on the controller, not to a rewind call.
            case 1:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.controller.play();
                return;
            default:
                Checks.checkParameter(basePlayerControls, "this$0");
                basePlayerControls.controller.pause();
                return;
        }
    }
}
