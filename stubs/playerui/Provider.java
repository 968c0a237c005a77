// Stand-in for ExoPlayer UI's private SettingViewHolder of StyledPlayerControlView: a settings row
// holder with the binding adapter and owner list its copied click code reads (RecyclerView keeps them
// private), and the control view it belongs to.
package playerui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;

public class Provider extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;

    /** The row list, with the position lookup the copied code calls as J. */
    public static class OwnerRecyclerView extends RecyclerView {
        public OwnerRecyclerView(android.content.Context context) {
            super(context);
        }

        public final int J(RecyclerView.ViewHolder holder) {
            return getChildAdapterPosition(holder.itemView);
        }
    }

    public final PlayerControlPanel controlPanel;
    public ItemAdapter bindingAdapter;
    public OwnerRecyclerView ownerRecyclerView;

    public Provider(View itemView, PlayerControlPanel controlPanel) {
        super(itemView);
        this.controlPanel = controlPanel;
    }
}
