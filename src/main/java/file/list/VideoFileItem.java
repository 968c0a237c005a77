/*
 * List row for one video file that caches its display text: info is set at most once, and the
 * cached name is rebuilt from info's title after each change. Layout starts as LIST3, and
 * setViewMode swaps it for the list or grid mode chosen by the screen.
 */
package file.list;

import app.filebrowser2.ItemLayoutSelector;
import app.files.AudioItem;
import app.filelist.ui.FileListItem;
import app.grid.GridColumns;
import app.grid.LayoutMode;

import filemeta.AudioInfo;

import text.ImageLoader;

import viewer.EnumErrorFactory;

public class VideoFileItem
extends FileListItem {
    public String cachedName;
    public String cachedPath;
    public AudioInfo info;
    /** The video node (the row's file), as the video rows read it. */
    public final AudioItem item;
    /** The resolution label ("W × H"), built once the video info is loaded. */
    public String adLabel;

    public VideoFileItem(AudioItem audioItem) {
        super(audioItem, VideoViewMode.LIST3);
        range.Checks.checkNotNullParameter(audioItem, "file");
        this.item = audioItem;
    }

    /**
     * Shows "..." until info is set and caches that too, so the title appears only after
     * setInfoIfAbsent or clearCustomInfo clears the cache.
     */
    @Override
    public final String getCustomInfo() {
        if (this.cachedName == null) {
            AudioInfo mediaInfo = this.info;
            this.cachedName = mediaInfo != null ? ImageLoader.format(mediaInfo.title) : "...";
        }
        String name = this.cachedName;
        range.Checks.checkNotNull(name);
        return name;
    }

    @Override
    public void setViewMode(LayoutMode layoutMode, GridColumns gridColumns) {
        range.Checks.checkNotNullParameter(layoutMode, "viewMode");
        range.Checks.checkNotNullParameter(gridColumns, "gridColumns");
        ItemLayoutSelector selector = new ItemLayoutSelector(gridColumns, 8);
        EnumErrorFactory errorFactory = LayoutMode.DESCRIPTOR;
        Object mode;
        // List view always uses LIST3; grid view takes the selector's mode, which must be a
        // VideoViewMode, and any other layout throws LayoutMode.DESCRIPTOR's error.
        if (range.Checks.areEqual(layoutMode, LayoutMode.LIST_VIEW)) {
            mode = VideoViewMode.LIST3;
        } else {
            if (!range.Checks.areEqual(layoutMode, LayoutMode.GRID_VIEW)) {
                throw errorFactory.create();
            }
            mode = selector.invoke();
        }
        this.viewType = (VideoViewMode)mode;
    }

    /**
     * Returns true only when no info was stored yet; a second call keeps the first info and
     * returns false.
     */
    public final boolean setInfoIfAbsent(AudioInfo mediaInfo) {
        range.Checks.checkNotNullParameter(mediaInfo, "info");
        boolean absent = this.info == null;
        if (absent) {
            this.info = mediaInfo;
            this.cachedName = null;
        }
        return absent;
    }

    public final void clearCustomInfo() {
        this.cachedName = null;
    }

    /** Drops the cached path text, so it is built again from the new info. */
    public final void clearCachedName() {
        this.cachedPath = null;
    }
}
