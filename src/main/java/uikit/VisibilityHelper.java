/*
 * Fades view in or out over 200 ms through its ViewPropertyAnimator, with VisibilityToggle
 * switching visibility at the start or the end of the fade.
 */
package uikit;

import android.view.View;

import app.player.VisibilityToggle;

/**
 * Shows and hides a controls sheet with a short fade: it is made visible as the fade-in starts
 * and gone once the fade-out ends.
 */
public final class VisibilityHelper {
    public final View view;

    public VisibilityHelper(View view) {
        this.view = view;
    }

    public void show() {
        // Cancelling drops the end action of a running fade-out, so a show that comes during a
        // hide does not end with the view gone.
        view.animate().cancel();
        view.animate().alpha(1f).setDuration(200).withStartAction(new VisibilityToggle(this, 1));
    }

    public void hide() {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(200).withEndAction(new VisibilityToggle(this, 0));
    }
}
