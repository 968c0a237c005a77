/*
 * Keeps its root view fixed; subclasses such as EmptyStateHolder find the children inside it.
 */
package emptyview;

import android.view.View;

/** A view that stands in for an empty or inaccessible list (shown or hidden as a whole). */
public class EmptyViewHolder {
    public final View view;

    public EmptyViewHolder(View view) {
        this.view = view;
    }
}
