/*
 * One Runnable with two modes, chosen by which constructor built it. Mode 0 starts a
 * SystemForegroundService in the foreground, picking the call by SDK level. Mode 1 steps an
 * OverScroller fling: it translates the ZoomController's matrix by each step's delta and reposts
 * itself on the image view until the scroller yields no more positions. The two int fields hold
 * the notification id and service type in mode 0, and the last scroller position in mode 1.
 */
package app.foreground;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import zoom.ZoomController;

public final class TaskRunnable implements Runnable {
    // 0: starts the foreground service, 1: advances a fling on the zoom controller
    public final int mode;
    public final Object target;
    public final Object payload;

    public int offsetX;
    public int offsetY;

    @Override
    public final void run() {
        switch (mode) {
            default: {
                final OverScroller scroller = (OverScroller) payload;
                if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                    final int currX = scroller.getCurrX();
                    final int currY = scroller.getCurrY();
                    // The delta is previous minus current, so the image moves against the
                    // scroller: offsetX 0 and currX 30 give postTranslate(-30), then offsetX
                    // becomes 30.
                    final int dX = offsetX - currX;
                    final int dY = offsetY - currY;
                    final ZoomController zoomController = (ZoomController) target;
                    zoomController.matrix.postTranslate(dX, dY);
                    zoomController.applyMatrix();
                    offsetX = currX;
                    offsetY = currY;
                    // The loop ends on the first run after the scroller finishes, because nothing
                    // reposts it then.
                    zoomController.imageView.postOnAnimation(this);
                }
                break;
            }
            case 0: {
                // Only the API 31 path catches a refused start; the older paths let any exception
                // propagate.
                if (Build.VERSION.SDK_INT >= 31) {
                    ForegroundCompat.startForegroundCompat((SystemForegroundService) target, offsetX, (Notification) payload, offsetY);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundCompatQ.startForegroundCompat((SystemForegroundService) target, offsetX, (Notification) payload, offsetY);
                } else {
                    ((SystemForegroundService) target).startForeground(offsetX, (Notification) payload);
                }
                break;
            }
        }
    }

    public TaskRunnable(final SystemForegroundService foregroundService, final int n, final Notification t, final int serviceType) {
        mode = 0;
        target = foregroundService;
        offsetX = n;
        payload = t;
        offsetY = serviceType;
    }

    /**
     * Both offsets start at zero, which is the baseline for the first fling delta.
     */
    public TaskRunnable(final ZoomController o, final Context context) {
        mode = 1;
        target = o;
        payload = new OverScroller(context);
    }
}
