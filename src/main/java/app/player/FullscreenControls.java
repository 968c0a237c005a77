/*
 * Wires the fullscreen control overlay: its close and rotate buttons get PlayerClickListener modes
 * 0 and 1, which clear the presenter's player flag or flip the requested screen orientation.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;

import com.dravavel.fileall.R;

import holders.ViewProvider;

import range.Checks;

import views.ViewFinder;

public final class FullscreenControls implements ViewProvider {
    public final View rootView;
    public final PlayerMvp mvp;

    public FullscreenControls(PlayerMvp mvp, View rootView) {
        // The mvp is checked before it is stored, because both listeners reach the presenter and
        // fragment through it.
        Checks.checkParameter(mvp, "mvp");
        this.mvp = mvp;
        this.rootView = rootView;
        // rootView is assigned first because findView looks inside the view returned by
        // getView.
        View minView = (ImageView) ViewFinder.findView(this, R.id.closeFullscreen);
        View rotateView = (ImageView) ViewFinder.findView(this, R.id.rotateScreen);
        minView.setOnClickListener(new PlayerClickListener(this, 0));
        rotateView.setOnClickListener(new PlayerClickListener(this, 1));
    }

    @Override
    public final View getView() {
        return this.rootView;
    }
}
