/*
 * Gesture listener that claims every down event and passes single taps to the FileViewerPresenter
 * held by the fragment's delegate.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import range.Checks;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {

    public final FileViewerFragment host;

    public TapListener(FileViewerFragment fileViewerFragment) {
        this.host = fileViewerFragment;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Checks.checkParameter(motionEvent, "e");
        // GestureDetector reports later events of a gesture, such as taps, only if onDown returns
        // true.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Checks.checkParameter(motionEvent, "e");
        ((ActivityDelegate) this.host.getPresenter()).gestureHelper.onSingleTap();
        return true;
    }
}
