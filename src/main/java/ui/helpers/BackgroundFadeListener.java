/*
 * Restores two views after a background fade: cancel resets otherView and end resets view, each to
 * its stored background and alpha, clearing its tag.
 */
package ui.helpers;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundFadeListener
implements Animator.AnimatorListener {
    public final Drawable background;
    public final float alpha;
    public final View view;
    public final Drawable otherBackground;
    public final float otherAlpha;
    public final View otherView;

    public BackgroundFadeListener(View view, Drawable background, float alpha, View otherView, Drawable otherBackground, float otherAlpha) {
        this.view = view;
        this.background = background;
        this.alpha = alpha;
        this.otherView = otherView;
        this.otherBackground = otherBackground;
        this.otherAlpha = otherAlpha;
    }

    /**
     * Android's Animator follows onAnimationCancel with onAnimationEnd, so a cancelled fade resets
     * both views, otherView first.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        View target = this.otherView;
        target.setBackground(this.otherBackground);
        target.setAlpha(this.otherAlpha);
        target.setTag(null);
    }

    /**
     * Clearing the tag on end as well as on cancel leaves no view tagged once the animation stops
     * either way.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        View target = this.view;
        target.setBackground(this.background);
        target.setAlpha(this.alpha);
        target.setTag(null);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
