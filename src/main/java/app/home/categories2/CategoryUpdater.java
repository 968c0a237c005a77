/*
 * Decides when media info must be fetched for the rows currently shown, starting at most one task
 * per sort kind. updateActions checks the sort order, collects visible rows whose info is still
 * null and launches a CategoryUpdateTask. That task clears its field when run and calls update to
 * reload the list.
 */
package app.home.categories2;

import app.files.AudioItem;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.filelist.ui.FileListController;
import app.filelist.ui.HomeComponent;
import app.filelist3.BaseFileListFragment;
import app.sections.ScopeHolder;
import app.sort.SortOrder;
import java.util.ArrayList;
import range.Checks;

public final class CategoryUpdater extends FileListController {
    /**
     * Null when no duration-sort task is pending. updateActions sets it and the task itself clears
     * it.
     */
    public CategoryUpdateTask imageTask;
    /**
     * Plays the same role for the resolution sort, using mode 1.
     */
    public CategoryUpdateTask videoTask;
    public final ScopeHolder mvp;

    public CategoryUpdater(ScopeHolder h) {
        super();
        Checks.e(h, "mvp");
        mvp = h;
    }

    /**
     * Returns the visible video rows whose audio info is still null, in display order. Both sorts
     * add these rows to their task.
     */
    public ArrayList collectPendingFiles() {
        ArrayList v = ((CategoryPresenter) mvp.fragment.getViewModel()).visibleFiles;
        ArrayList last = new ArrayList<>();
        for (Object r : v) {
            if (r instanceof VideoListItem) {
                last.add(r);
            }
        }
        ArrayList l2 = new ArrayList<>();
        for (Object r : last) {
            if (((AudioItem) ((VideoListItem) r).file).getAudioInfo() == null) {
                l2.add(r);
            }
        }
        return l2;
    }

    @Override
    public void updateActions() {
        SortOrder order = ((CategoryPresenter) mvp.fragment.getViewModel()).getSortOrder();
        BaseFileListFragment fragment = mvp.fragment;
        if (Checks.a(order, SortOrder.BY_DURATION)) {
            // Skipped while an earlier task is still held, so repeated calls don't start duplicate
            // loads.
            if (imageTask == null) {
                ArrayList v = ((CategoryPresenter) fragment.getViewModel()).visibleFiles;
                ArrayList last = new ArrayList<>();
                for (Object r : v) {
                    if (r instanceof DocumentListItem) {
                        last.add(r);
                    }
                }
                ArrayList l2 = new ArrayList<>();
                for (Object r : last) {
                    if (((Linkable) ((DocumentListItem) r).file).getLink() == null) {
                        l2.add(r);
                    }
                }
                ArrayList ll = collectPendingFiles();
                // If nothing is missing in either list, no task is made and the field stays null.
                // Example: three document rows, one of them lacking a link, and no pending video
                // give l2 of size 1, so the mode 0 task gets one job.
                if (!ll.isEmpty() || !l2.isEmpty()) {
                    imageTask = new CategoryUpdateTask(this, 0);
                    imageTask.applyFiles(l2, ll);
                }
            }
        }
        if (Checks.a(order, SortOrder.BY_RESOLUTION)) {
            if (videoTask == null) {
                ArrayList v = ((CategoryPresenter) fragment.getViewModel()).visibleFiles;
                ArrayList last = new ArrayList<>();
                for (Object r : v) {
                    if (r instanceof ImageListItem) {
                        last.add(r);
                    }
                }
                ArrayList l2 = new ArrayList<>();
                for (Object r : last) {
                    if (((ImageInfoHolder) ((ImageListItem) r).file).getMeta() == null) {
                        l2.add(r);
                    }
                }
                ArrayList l = collectPendingFiles();
                if (!l.isEmpty() || !l2.isEmpty()) {
                    videoTask = new CategoryUpdateTask(this, 1);
                    // Argument order matters: image rows go first and video rows second, matching
                    // applyFiles.
                    videoTask.applyFiles(l2, l);
                }
            }
        }
    }

    /** Rebuilds the rows once more of their info has loaded (the duration or resolution sort). */
    public void update() {
        reloadList();
    }

    @Override
    public HomeComponent getHomeComponent() {
        return mvp;
    }
}
