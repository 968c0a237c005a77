/*
 * A global layout listener that waits until its ViewerFragment is added and has a binding, then
 * unregisters itself and turns immersive mode on.
 */
package l;

import android.view.ViewTreeObserver;

import binding.ViewerBinding;

import app.player.ViewerFragment;

/**
 * The viewer's deferred immersive state (kind 4, target a ViewerFragment): on the first global
 * layout after the view is made, the listener takes itself off and applies immersive mode.
 */
public final class e_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // target must be a ViewerFragment, or this cast throws.
        ViewerFragment fragment = (ViewerFragment) target;
        if (!fragment.isAdded() || fragment.getViewBinding() == null) {
            // Returning without removing the listener keeps it waiting for a later layout pass.
            return;
        }
        ((ViewerBinding) fragment.requireBinding()).viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.setImmersive(true);
    }
}
