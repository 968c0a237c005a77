/*
 * Supplies a GestureDetector on demand, built from the fragment's context and the fragment's
 * gesture callback.
 */
package lambdas;

import android.view.GestureDetector;

import app.gesture.FileViewerFragment;

import kotlin.jvm.functions.Function0;

/** Kind 27: the file page's gesture detector, built on first touch with the page's tap callback. */
public final class ViewModelSupplier implements Function0<GestureDetector> {
    public final int kind;
    public final FileViewerFragment fragment;

    public ViewModelSupplier(int kind, FileViewerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public GestureDetector invoke() {
        // requireContext() throws if the fragment is not attached, so invoke() must run only while
        // it is.
        return new GestureDetector(fragment.requireContext(), fragment.getCallback());
    }
}
