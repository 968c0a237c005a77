/*
 * Common base for list row holders; it only hands the row view to RecyclerView.ViewHolder, which
 * keeps it as itemView.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder type the app's list adapters bind: a RecyclerView holder around one row view. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
