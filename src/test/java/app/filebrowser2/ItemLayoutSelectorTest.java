/*
 * Checks every pair of grid column count and list mode against the layout that ItemLayoutSelector
 * returns.
 */
package app.filebrowser2;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.filelist.FileViewType;
import app.filelist.ui.ViewMode;
import app.grid.GridColumns;
import app.home.categories.CategoryViewMode;
import file.list.VideoViewMode;

/**
 * The category lists show one to four grid columns: each list's items ask ItemLayoutSelector for
 * their grid layout (files 2, audio 3, images 4, videos 8), one step per column, in column order.
 */
public class ItemLayoutSelectorTest {

    @Test
    public void eachListGetsItsOwnGridLayoutForOneToFourColumns() {
        Object[][] expected = {
                {ViewMode.GRID_2, ViewMode.GRID_3, ViewMode.GRID_4, ViewMode.GRID_5},
                {FileViewType.GRID_ONE, FileViewType.GRID_TWO, FileViewType.GRID_THREE, FileViewType.GRID_FOUR},
                {CategoryViewMode.GRID_2, CategoryViewMode.GRID_3, CategoryViewMode.GRID_4, CategoryViewMode.GRID_5},
                {VideoViewMode.GRID_SMALL, VideoViewMode.GRID_MEDIUM, VideoViewMode.GRID_LARGE, VideoViewMode.GRID_XLARGE},
        };
        // Row i of expected belongs to modes[i]: mode 8 with the first entry of GridColumns.VALUES
        // must give VideoViewMode.GRID_SMALL.
        int[] modes = {2, 3, 4, 8};
        for (int list = 0; list < modes.length; list++) {
            // Four columns are tested, so GridColumns.VALUES must hold at least four entries.
            for (int column = 0; column < 4; column++) {
                // assertSame needs invoke to return that very constant, not an equal copy.
                assertSame(expected[list][column],
                        new ItemLayoutSelector(GridColumns.VALUES[column], modes[list]).invoke());
            }
        }
    }
}
