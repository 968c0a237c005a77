/*
 * Holder base that turns the recycle callback into an abstract recycle step.
 */
package adapter;

import android.view.View;

import recycling.HolderBase;

/** Adapter holder that runs recycle() when its row is recycled. */
public abstract class RecyclableTask extends HolderBase {
    public RecyclableTask(View itemView) {
        super(itemView);
    }

    public abstract void recycle();

    /**
     * Final, so a subclass cannot skip recycle by overriding this method.
     */
    @Override
    public final void onViewRecycled() {
        recycle();
    }
}
