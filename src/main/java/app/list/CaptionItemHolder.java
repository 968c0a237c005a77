/*
 * Renders a folder entry in the compact list layout, adding a caption under the title and a
 * visible divider. The caption shows the folder's total file size when the list is sorted by file
 * size, and the folder's path otherwise.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.filebrowser.FolderItem;
import app.filebrowser.HomeComponent;
import app.filebrowser.LayoutMode;

import app.files.FileNode;

import image.ImageLoader;

import range.Checks;

import app.sort.SortType;

import ui.ViewFinder;

public final class CaptionItemHolder extends TitledItemHolder {
    public final TextView captionView;
    public final View dividerView;

    public CaptionItemHolder(RecyclerView parent, HomeComponent context) {
        super(LayoutMode.FOLDER_LIST_COMPACT, parent, context);
        this.captionView = (TextView) ViewFinder.find(this, R.id.captionView);
        this.dividerView = ViewFinder.find(this, R.id.dividerView);
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
        boolean visible = true;
        // The divider is shown for every row of this layout.
        ImageLoader.setVisible(dividerView, visible);
    }

    @Override
    public final void render() {
        super.render();

        FolderItem item = (FolderItem) getItem();

        HomeComponent component = context;
        SortType sortType = ((BaseFileListFragment) component.getHost()).getViewModel().getSortType();
        String cachedSize;
        if (Checks.areEqual(sortType, SortType.BY_FILE_SIZE)) {
            Fragment host = (BaseFileListFragment) component.getHost();
            host.getClass();
            Context hostContext = host.requireContext();
            // The cache lives in the item's filterText field, so it outlasts holder recycling and
            // the sum runs once per item; for example, files of 100 and 250 bytes give 350, which
            // ImageLoader.format turns into text.
            cachedSize = item.filterText;
            if (cachedSize == null) {
                // Total size of the folder's files, computed once and cached
                Iterable files = item.items;
                long total = 0L;
                // A null file list counts as zero bytes.
                if (files != null) {
                    for (FileNode node : (Iterable<FileNode>) files) {
                        total += ViewFinder.sizeOf(node);
                    }
                }
                cachedSize = ImageLoader.format(total, hostContext);
                item.filterText = cachedSize;
            }
            captionView.setText(cachedSize);
        }
        else {
            // Any other sort leaves cachedSize null, which makes the path the caption.
            cachedSize = null;
        }

        if (cachedSize == null) {
            captionView.setText(item.path);
        }
    }
}
