// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView, not served), as the
// shrunk build's zoom.ZoomController: the zoom/pan matrix of an ImageView that a fling moves.
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ZoomController {
    /** The zoom and pan applied on top of the fitted image. */
    public final Matrix matrix = new Matrix();
    public final ImageView imageView;

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
        // Attaches no touch or layout listeners, unlike PhotoView's attacher.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** Shows the image through the current matrix. */
    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
