/*
 * A Glide cache decision that always replaces the target's drawable with a two-layer
 * TransitionDrawable from old to new, and always reports true.
 */
package app.fade;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import app.resource.CacheDecision;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

/**
 * Cross-fades from the target's current drawable (or transparent) to the new one over duration
 * ms; with crossFade off the old drawable is not faded out.
 */
public final class CrossFadeDecision implements CacheDecision {
    public final int duration;
    public final boolean crossFade;

    public CrossFadeDecision(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean shouldReuse(Object value, ViewAdapter target) {
        Drawable previous = target.getCurrentDrawable();
        if (previous == null) {
            // Without a current drawable, the new one fades in over a transparent layer.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        // value must be a Drawable, or the cast fails before the target changes.
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {previous, (Drawable) value});
        fade.setCrossFadeEnabled(this.crossFade);
        // The transition starts before it is handed to the target, so the duration counts from
        // this call.
        fade.startTransition(this.duration);
        target.setDrawable(fade);
        return true;
    }
}
