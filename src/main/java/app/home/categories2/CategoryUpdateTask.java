/*
 * Loads missing media info for visible rows as one task group, then hands control back to its
 * CategoryUpdater when run. Mode 0 serves the duration sort and fetches links plus video info. Any
 * other mode serves the resolution sort and fetches image state plus video info.
 */
package app.home.categories2;

import app.files.AudioItem;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.filelist.ui.FileBrowserViewModel;
import app.sections.MediaFilesFragment;
import app.sort.SortOrder;
import java.util.ArrayList;
import range.Checks;
import tasks.TaskGroup;

public final class CategoryUpdateTask extends TaskGroup {
    public final int mode;
    public final CategoryUpdater owner;

    /**
     * In mode 0 the first list must hold DocumentListItem rows, and in other modes ImageListItem
     * rows; the second list must hold VideoListItem rows. Other types fail the casts. Each row
     * adds one job, and then the group starts on the owner's fragment.
     */
    public void applyFiles(ArrayList images, ArrayList video) {
        switch (mode) {
            case 0 -> {
                FileBrowserViewModel vw = (CategoryPresenter) owner.mvp.fragment.getViewModel();
                for (var p : images) {
                    var i = (Linkable) ((DocumentListItem) p).file;
                    addJob(vw.getImageInfo(i));
                }
                for (var p : video) {
                    var i = (AudioItem) ((VideoListItem) p).file;
                    addJob(vw.getVideoInfo(i));
                }
                MediaFilesFragment fragment = owner.mvp.fragment;
                start(fragment);
            }
            default -> {
                FileBrowserViewModel vw = (CategoryPresenter) owner.mvp.fragment.getViewModel();
                for (var p : images) {
                    var i = (ImageInfoHolder) ((ImageListItem) p).file;
                    Checks.e(i, "images");
                    addJob(vw.fileManager.getDispatcher().getImageState(i));
                }
                for (var p : video) {
                    addJob(vw.getVideoInfo((AudioItem) ((VideoListItem) p).file));
                }
                MediaFilesFragment fragment = owner.mvp.fragment;
                start(fragment);
            }
        }
    }

    public CategoryUpdateTask(CategoryUpdater mvp, int i) {
        super();
        mode = i;
        owner = mvp;
    }

    @Override
    public void run() {
        switch (mode) {
            // Clearing the owner's slot lets the next updateActions start a new task. The rows are
            // rebuilt only if the sort this task served is still selected.
            case 0 -> {
                finish();
                owner.imageTask = null;
                if (Checks.a(((CategoryPresenter) owner.mvp.fragment.getViewModel()).getSortOrder(), SortOrder.BY_DURATION)) {
                    owner.update();
                }
            }
            default -> {
                finish();
                owner.videoTask = null;
                if (Checks.a(((CategoryPresenter) owner.mvp.fragment.getViewModel()).getSortOrder(), SortOrder.BY_RESOLUTION)) {
                    owner.update();
                }
            }
        }
    }
}
