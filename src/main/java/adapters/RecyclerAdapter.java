/*
 * Base adapter for ViewHolderBase rows that narrows the holder parent to RecyclerView and
 * refreshes RecyclerHolder rows when they are recycled.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ViewHolderBase;

/**
 * RecyclerView adapter whose rows are created for the RecyclerView itself and whose recycled
 * RecyclerHolder rows are refreshed (told to release what they show).
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    public abstract ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    @NonNull
    @Override
    public final ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds for the holders it creates.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolderBase holder) {
        // Holders that are not RecyclerHolder are recycled with no extra step.
        if (holder instanceof RecyclerHolder) {
            ((RecyclerHolder) holder).refresh();
        }
    }
}
