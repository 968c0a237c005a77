/*
 * RecyclerView holder that wraps a row holder and passes the icon to ImageLoader.clear when the
 * row is recycled.
 */
package app.filelist3;

import android.widget.ImageView;

import adapters.BaseViewHolder;
import imaging.ImageLoader;
import range.Checks;

public final class FileItemViewHolder extends BaseViewHolder {

    public final BaseItemHolder holder;

    public FileItemViewHolder(BaseItemHolder itemVH) {
        super(itemVH.itemView);
        Checks.checkParameter(itemVH, "itemVH");
        this.holder = itemVH;
    }

    @Override
    public final void onViewRecycled() {
        // The wrapped holder must be a FileItemHolder here, or the cast fails.
        FileItemHolder fIH = (FileItemHolder) this.holder;
        ImageView icon = fIH.iconView;
        ImageLoader.clear(icon);
    }
}
