// Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served) OnViewTapListener: told of a
// single tap on the view with the tap's coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
