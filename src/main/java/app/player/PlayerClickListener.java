/*
 * Click handler for the fullscreen overlay buttons: mode 0 clears the presenter's player flag, and
 * any other mode toggles the fragment's requested orientation between portrait and landscape.
 */
package app.player;

import android.app.Activity;
import android.view.View;

import range.Checks;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final FullscreenControls owner;

    public PlayerClickListener(FullscreenControls owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FullscreenControls this$0 = this.owner;
        switch (i) {
            case 0:
                Checks.checkParameter(this$0, "this$0");
                this$0.mvp.bridge.setPlayerFlag(false);
                return;
            default:
                Checks.checkParameter(this$0, "this$0");
                ViewerFragment fragment = this$0.mvp.fragment;
                boolean newPortraitState = !fragment.isPortrait;
                Activity activity = fragment.getActivity();
                // The second test always holds because newPortraitState negates isPortrait, so
                // only a null activity skips the change. Example: isPortrait true gives false, the
                // field becomes false, and orientation 0 is requested.
                if (activity != null && fragment.isPortrait != newPortraitState) {
                    fragment.isPortrait = newPortraitState;
                    // 1 = portrait, 0 = landscape
                    activity.setRequestedOrientation(newPortraitState ? 1 : 0);
                    return;
                }
                return;
        }
    }
}
