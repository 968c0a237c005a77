// Stand-in for the obfuscated RecyclerView.Adapter type that the player controls' copied click code
// names: the real adapter.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
