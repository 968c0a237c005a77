/*
 * Gives item view factories a typed helper that creates a holder through onCreateViewHolder and
 * casts it to FileItemHolder.
 */
package app.filelist.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist3.FileItemHolder;
import app.list.ItemViewFactory;

public interface HomeAdapterFactory extends ItemViewFactory {
    default FileItemHolder createViewHolder(RecyclerView parent, int viewType) {
        return (FileItemHolder) onCreateViewHolder(parent, viewType);
    }
}
