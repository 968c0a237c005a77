/*
 * Row holder base with no behaviour of its own beyond HolderBase.
 */
package adapters;

import android.view.View;

import recycling.HolderBase;

/** Adapter holder of one list row; subclasses release the row's content in onViewRecycled. */
public abstract class BaseViewHolder extends HolderBase {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
