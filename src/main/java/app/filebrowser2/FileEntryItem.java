/*
 * Wraps a non-directory FileNode as one browser row. The constructor records whether the node
 * carries audio or image metadata. applyLayout switches the row between the single list layout and
 * a grid layout chosen from the column count. getSubtitle builds the secondary text from whatever
 * metadata the node's type offers. markLoaded sets isLoaded once and drops cachedDetail.
 */
package app.filebrowser2;

import android.content.Context;

import enums.EnumErrors;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import filemeta.AudioInfo;
import filemeta.Link;
import filemeta.Metadata;

import range.Checks;

import utils.FileUtils;

public final class FileEntryItem extends FileItem {
    public boolean isLoaded;
    public final boolean isMediaLike;

    public FileEntryItem(FileNode file) {
        super(file, ItemLayout.DIR_LIST);
        Checks.checkNotNullParameter(file, "file");
        // Computed once from the node passed in; a node that is both an AudioItem and an
        // ImageInfoHolder also counts.
        this.isMediaLike = file instanceof AudioItem || file instanceof ImageInfoHolder;
    }

    @Override
    public final void applyLayout(LayoutMode viewMode, GridColumns gridColumns) {
        Checks.checkNotNullParameter(viewMode, "viewMode");
        Checks.checkNotNullParameter(gridColumns, "gridColumns");
        // Selector mode 0 makes invoke return GRID_TWO, GRID_TWO_ALT, GRID or GRID_ALT for one to
        // four columns. It is built before the branch but is only invoked for the grid view.
        ItemLayoutSelector itemLayout = new ItemLayoutSelector(gridColumns, 0);
        EnumErrors errors = LayoutMode.ERRORS;
        if (Checks.areEqual(viewMode, LayoutMode.LIST_VIEW)) {
            this.host = ItemLayout.DIR_LIST;
        } else if (Checks.areEqual(viewMode, LayoutMode.GRID_VIEW)) {
            this.host = (ItemLayout) itemLayout.invoke();
        } else {
            // A LayoutMode other than list or grid throws instead of keeping the previous layout.
            throw errors.unexpected();
        }
    }

    @Override
    public final String getSubtitle(Context context) {
        FileNode file = this.file;
        // Images, audio and links whose metadata is still null keep this placeholder.
        String subtitle = "...";
        // ImageInfoHolder is tested first, so a node that is also an AudioItem or Linkable gets
        // the image description.
        if (file instanceof ImageInfoHolder) {
            ImageInfoHolder image = (ImageInfoHolder) file;
            if (image.getMeta() != null) {
                Metadata meta = image.getMeta();
                Checks.checkNotNull(meta);
                subtitle = meta.describe();
            }
        } else if (file instanceof AudioItem) {
            AudioItem audio = (AudioItem) file;
            if (audio.getAudioInfo() != null) {
                AudioInfo audioInfo = audio.getAudioInfo();
                Checks.checkNotNull(audioInfo);
                subtitle = FileUtils.formatDuration(audioInfo.duration);
            }
        } else if (file instanceof Linkable) {
            Linkable linkable = (Linkable) file;
            if (linkable.getLink() != null) {
                Link link = linkable.getLink();
                Checks.checkNotNull(link);
                // A link's length goes through the same duration formatter as an audio duration.
                subtitle = FileUtils.formatDuration(link.length);
            }
        } else {
            String cached = this.cachedTitle;
            // Other nodes use describeType, cached in cachedTitle after the first call. Clearing
            // cachedTitle makes the next call recompute it.
            subtitle = cached == null ? (this.cachedTitle = this.describeType(context)) : cached;
        }

        return subtitle;
    }

    public final void markLoaded() {
        // The guard makes later calls no-ops, so cachedDetail is cleared only on the first
        // transition to loaded.
        if (!this.isLoaded) {
            this.isLoaded = true;
            this.cachedDetail = null;
        }
    }
}
