/*
 * One touch listener class serves three kinds of target, chosen by type: 0 sends events to a
 * FileViewerFragment's lazily built GestureDetector, 1 to a VideoViewerFragment's detector, and
 * any other value to tap timing on an EditableItem.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ui.viewer.VideoViewerFragment;
import editor.EditableItem;
import range.Checks;

public final class TouchDispatcher implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch; target must be of that branch's class, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                FileViewerFragment fileViewerFragment = (FileViewerFragment) this.target;
                int i = FileViewerFragment.DEFAULT_VALUE;
                Checks.checkParameter(fileViewerFragment, "this$0");
                return ((GestureDetector) fileViewerFragment.getLazyModel().getValue()).onTouchEvent(motionEvent);
            case 1:
                VideoViewerFragment videoViewerFragment = (VideoViewerFragment) this.target;
                Checks.checkParameter(videoViewerFragment, "this$0");
                return videoViewerFragment.getLazyValue().onTouchEvent(motionEvent);
            default:
                EditableItem editableItem = (EditableItem) this.target;
                boolean z = EditableItem.debugEnabled;
                editableItem.getClass();
                // Action 1 is MotionEvent.ACTION_UP, so only finger lifts count as taps; this
                // branch returns false and never consumes the event.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - editableItem.lastTapTime;
                    // Quick succession survives only if the previous lift was 0 to 300 ms ago;
                    // with lastTapTime 1000, a lift at 1250 gives 250 and keeps it, 1400 gives 400
                    // and clears it, and a negative gap after a clock change also clears it.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        editableItem.quickSuccession = false;
                    }
                    editableItem.handleTapUp();
                    // Set after handleTapUp runs, so the next lift within 300 ms still sees true.
                    editableItem.quickSuccession = true;
                    editableItem.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }

    public TouchDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
