/*
 * Fixed set of five row layouts for the video list: one list mode and four grid modes, kept in
 * VALUES5 in index order and also exposed as VALUES and LIST.
 */
package file.list;

import com.dravavel.fileall.R;

import app.filelist.ui.ViewMode;
import app.state4.ErrorFactory;
import kotlin.NoWhenBranchMatchedException;

public final class VideoViewMode
extends ViewMode {
    public static final ErrorFactory Companion = new ErrorFactory(27, 0);
    public static final VideoViewMode GRID_LARGE;
    public static final VideoViewMode GRID_MEDIUM;
    public static final VideoViewMode GRID_SMALL;
    public static final VideoViewMode GRID_XLARGE;
    public static final VideoViewMode LIST3;
    public static final VideoViewMode[] VALUES5;

    static {
        LIST3 = new VideoViewMode(0, R.layout.main_home_categories_video_file_list_item);
        // The four grid modes share one grid item layout and differ only by the first constructor
        // value, 1 to 4.
        GRID_SMALL = new VideoViewMode(1, R.layout.main_home_categories_videos_file_grid_item);
        GRID_MEDIUM = new VideoViewMode(2, R.layout.main_home_categories_videos_file_grid_item);
        GRID_LARGE = new VideoViewMode(3, R.layout.main_home_categories_videos_file_grid_item);
        GRID_XLARGE = new VideoViewMode(4, R.layout.main_home_categories_videos_file_grid_item);
        VALUES5 = new VideoViewMode[]{LIST3, GRID_SMALL, GRID_MEDIUM, GRID_LARGE, GRID_XLARGE};
    }

    /** The video list's modes under the names the fragment reads (VALUES5, LIST3). */
    public static final VideoViewMode[] VALUES = VALUES5;
    /**
     * VALUES above refers to the same array as VALUES5, and LIST to LIST3, not copies.
     */
    public static final VideoViewMode LIST = LIST3;

    /** The adapter's view type of this mode. */
    public final int getValue() {
        return this.viewType;
    }

    /** The error for a view type that no video mode has. */
    public static NoWhenBranchMatchedException unsupported() {
        // Builds a new exception from Companion on each call rather than throwing it.
        return Companion.create();
    }

    public VideoViewMode(int n2, int n3) {
		super(n2, n3);
    }
}
