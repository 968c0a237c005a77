/*
 * Custom view that paints a translucent black rectangle from its left edge across a fraction of
 * its width. setProgress clamps the fraction to 0..1, getBounds turns it into a rectangle, and
 * onDraw fills that rectangle. setProgress does not redraw by itself, so the caller invalidates
 * afterwards.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that covers its bounds with a translucent overlay up to a progress fraction.
 * ViewAnimatorListener kind 2 animates {@link #setProgress} and redraws {@link #getBounds}.
 */
public class OverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private float progress;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 96 of 255 gives black at about 38% opacity.
        paint.setColor(Color.argb(96, 0, 0, 0));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: -0.2 becomes 0 and 1.5 becomes 1.
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    /** The area the overlay covers at the current progress. */
    public Rect getBounds() {
        // One Rect is reused, so the returned object changes on every call. At width 300 and
        // progress 0.5 it spans 0..150 across the full height.
        bounds.set(0, 0, Math.round(getWidth() * progress), getHeight());
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getBounds(), paint);
    }
}
