/*
 * Animator listener that, on end only, resets the target chosen by kind: it clears a view's tag, a
 * view's background and tag, or the tag of a viewer fragment's animated view.
 */
package ui.helpers;

import android.animation.Animator;
import android.view.View;

import app.player.ViewerFragment;

import com.dravavel.fileall.suite.app.AbsFragment;

import binding.ViewerBinding;

public final class ClearTagAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public ClearTagAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // target must match kind: 0 and 1 expect a View, and any other kind casts it to
        // ViewerFragment, so a mismatch fails with ClassCastException on end.
        switch (this.kind) {
            default: {
                AbsFragment fragment = (ViewerFragment)this.target;
                ((ViewerBinding)fragment.getViewBinding()).animatedView.setTag(null);
                return;
            }
            case 1: {
                View view = (View)this.target;
                view.setBackground(null);
                view.setTag(null);
                return;
            }
            case 0: {
                ((View)this.target).setTag(null);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
