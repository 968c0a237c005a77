/*
 * Abstract RecyclerView row holder built around its row view, whose subclasses supply onBind.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter holder told when its view is recycled, so it can release what it shows.
 */
public abstract class BoundViewHolder extends RecyclerView.ViewHolder {
    public BoundViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind();
}
