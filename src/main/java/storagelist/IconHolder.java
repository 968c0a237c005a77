/*
 * Wraps a BaseItemHolder as the RecyclerView holder, using its itemView; refresh clears the
 * wrapped holder's icon image through ImageLoader.
 */
package storagelist;

import adapters.RecyclerHolder;

import util.ImageLoader;

public final class IconHolder extends RecyclerHolder {

    public final BaseItemHolder holder;

    public IconHolder(BaseItemHolder baseItemHolder) {
        super(baseItemHolder.itemView);
        this.holder = baseItemHolder;
    }

    @Override
    public final void refresh() {
        BaseItemHolder baseItemHolder = this.holder;
        ImageLoader.clear(baseItemHolder.iconView);
    }
}
