/*
 * An animator update listener that repaints a view's background on every frame, with red, green
 * and blue fixed and alpha taken from the animator.
 */
package helpers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

/**
 * Paints the view's background in one colour whose alpha follows the animated int value: the
 * viewer's background fading in (kind 0, entering immersive mode) or out (kind 1, leaving it; the
 * fade-out's end listener then drops the background).
 */
public final class BackgroundAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int red;
    public final int green;
    public final int blue;
    public final int kind;

    public BackgroundAlphaUpdater(View view, int red, int green, int blue, int kind) {
        this.view = view;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator such as ValueAnimator.ofInt; a float animator throws
        // ClassCastException here.
        int alpha = (Integer) animation.getAnimatedValue();
        // Components must stay within 0..255, since Color.argb packs them into one int; alpha 128
        // over 0, 0, 0 gives half-transparent black, 0x80000000.
        view.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }
}
