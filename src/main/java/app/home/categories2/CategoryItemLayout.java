/*
 * Defines the fixed set of row layouts for the category file list. Each one pairs an integer id
 * with an Android layout resource, both passed to the ViewMode base. Rows pick one of these as
 * their viewType: list constants for list mode and sized grid constants for grid mode, grouped
 * into plain files, videos and audio.
 */
package app.home.categories2;

import app.filelist.ui.ViewMode;
import com.dravavel.fileall.R;
import viewer.EnumErrorFactory;

public final class CategoryItemLayout extends ViewMode {
    /**
     * Ids run from 0 to 14 without gaps. FILE_LIST and FILE_LIST_ALT share one layout resource but
     * keep distinct ids, so rows using them count as different view types.
     */
    public static final CategoryItemLayout FILE_LIST = new CategoryItemLayout(0, R.layout.main_home_categories_file_list_item);
    public static final CategoryItemLayout VIDEO_LIST = new CategoryItemLayout(1, R.layout.main_home_categories_video_file_list_item);
    public static final CategoryItemLayout FILE_LIST_ALT = new CategoryItemLayout(2, R.layout.main_home_categories_file_list_item);
    /**
     * The four sizes in each grid group share a single layout resource and differ only by their
     * id.
     */
    public static final CategoryItemLayout FILE_GRID_SMALL = new CategoryItemLayout(3, R.layout.main_home_categories_file_grid_item);
    public static final CategoryItemLayout FILE_GRID_MEDIUM = new CategoryItemLayout(4, R.layout.main_home_categories_file_grid_item);
    public static final CategoryItemLayout FILE_GRID_LARGE = new CategoryItemLayout(5, R.layout.main_home_categories_file_grid_item);
    public static final CategoryItemLayout FILE_GRID_XL = new CategoryItemLayout(6, R.layout.main_home_categories_file_grid_item);
    public static final CategoryItemLayout VIDEO_GRID_SMALL = new CategoryItemLayout(7, R.layout.main_home_categories_videos_file_grid_item);
    public static final CategoryItemLayout VIDEO_GRID_MEDIUM = new CategoryItemLayout(8, R.layout.main_home_categories_videos_file_grid_item);
    public static final CategoryItemLayout VIDEO_GRID_LARGE = new CategoryItemLayout(9, R.layout.main_home_categories_videos_file_grid_item);
    public static final CategoryItemLayout VIDEO_GRID_XL = new CategoryItemLayout(10, R.layout.main_home_categories_videos_file_grid_item);
    public static final CategoryItemLayout AUDIO_GRID_SMALL = new CategoryItemLayout(11, R.layout.main_home_categories_audio_file_grid_item);
    public static final CategoryItemLayout AUDIO_GRID_MEDIUM = new CategoryItemLayout(12, R.layout.main_home_categories_audio_file_grid_item);
    public static final CategoryItemLayout AUDIO_GRID_LARGE = new CategoryItemLayout(13, R.layout.main_home_categories_audio_file_grid_item);
    public static final CategoryItemLayout AUDIO_GRID_XL = new CategoryItemLayout(14, R.layout.main_home_categories_audio_file_grid_item);
    /**
     * Constants are listed in id order, so VALUES[i] has id i; a new constant has to be appended
     * here at the position matching its id.
     */
    public static final CategoryItemLayout[] VALUES = {FILE_LIST, VIDEO_LIST, FILE_LIST_ALT, FILE_GRID_SMALL, FILE_GRID_MEDIUM,
            FILE_GRID_LARGE, FILE_GRID_XL, VIDEO_GRID_SMALL, VIDEO_GRID_MEDIUM, VIDEO_GRID_LARGE, VIDEO_GRID_XL,
            AUDIO_GRID_SMALL, AUDIO_GRID_MEDIUM, AUDIO_GRID_LARGE, AUDIO_GRID_XL};

    public CategoryItemLayout(int i, int l) {
        super(i, l);
    }

    public static final EnumErrorFactory SPAN = new EnumErrorFactory(26, 0);
}
