/*
 * Abstract ViewHolderBase row whose subclasses must implement refresh, which RecyclerAdapter calls
 * when the row is recycled.
 */
package adapters;

import android.view.View;

import recycler.ViewHolderBase;

/** A row holder told through refresh() when its view is recycled, so it can release what it shows. */
public abstract class RecyclerHolder extends ViewHolderBase {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }

    public abstract void refresh();
}
