/*
 * Starts a kind-0 LoadTask for visible audio rows that lack data. It does so only while the list
 * is sorted by duration and no such task is in flight. LoadTask.run clears task and reorders the
 * list when it finishes.
 */
package app.filelist;

import audiofiles.AudioFilesMvp;

import app.filelist.ui.FileListController;
import app.filelist.ui.HomeComponent;

import app.files.Linkable;

import java.util.ArrayList;

import range.Checks;

import app.sort.SortOrder;

/**
 * 信息加载
 */
public final class MissingInfoLoader extends FileListController {

    public final AudioFilesMvp mvp;
    /**
     * Non-null while a loader runs, which blocks a second one.
     */
    public LoadTask task;

    public MissingInfoLoader(AudioFilesMvp mvp) {
        Checks.requireParam(mvp, "mvp");

        this.mvp = mvp;
    }

    @Override
    public final HomeComponent getHomeComponent() {
        return mvp;
    }

    @Override
    public final void updateActions() {
        AudioFilesMvp mvp = this.mvp;
        AudioFileList vm = (AudioFileList) mvp.view.getViewModel();
        // Other sort orders never start a loader.
        if (!Checks.areEqual(vm.getSortOrder(), SortOrder.BY_DURATION)) {
            return;
        }

        if (task == null) {
            ArrayList visibleFiles = ((AudioFileList) mvp.view.getViewModel()).visibleFiles;
            ArrayList fileItems = new ArrayList<>();
            // Only FileItem rows count; other entries in visibleFiles are skipped.
            for (Object file : visibleFiles) {
                if (file instanceof FileItem) {
                    fileItems.add(file);
                }
            }

            ArrayList filesWithoutInfo = new ArrayList<>();
            for (Object audioItem : fileItems) {
                // A null link marks a file as lacking data, the same test the duration sort uses
                // for group 2.
                if (((Linkable) ((FileItem) audioItem).file).getLink() == null) {
                    filesWithoutInfo.add(audioItem);
                }
            }

            // With nothing missing, no task is created, so task stays null and a later call checks
            // again.
            if (!filesWithoutInfo.isEmpty()) {
                task = new LoadTask(this, filesWithoutInfo);
                task.submit();
            }
        }
    }

}
