/*
 * Presenter for the video list that, after each action update, starts background loading of
 * missing media info when the screen sorts by duration or resolution. It reads the visible rows
 * from the screen's VideoFileDataSource, keeps the VideoFileItem rows whose file has no audio
 * info, and hands them to a single LoadTask held in pendingLoader.
 */
package file.list;

import app.filelist.LoadTask;
import app.filelist.ui.FileListController;
import app.filelist.ui.HomeComponent;
import app.files.AudioItem;
import app.sort.SortOrder;
import app.ui.holder.ScreenHost;

import java.util.ArrayList;

public final class FileListPresenter
extends FileListController {
    /**
     * Non-null once a task is started; while it is set, loadPendingFileInfo returns at once, so no
     * second task starts.
     */
    public LoadTask pendingLoader;
    public final ScreenHost mvp;

    public FileListPresenter(ScreenHost screenHost) {
        range.Checks.checkNotNullParameter(screenHost, "mvp");
        this.mvp = screenHost;
    }

    @Override
    public final HomeComponent getHomeComponent() {
        return this.mvp;
    }

    @Override
    public final void updateActions() {
        SortOrder sortOrder = ((VideoFileDataSource)this.mvp.screen.getViewModel()).getSortOrder();
        if (range.Checks.areEqual(sortOrder, SortOrder.BY_DURATION)) {
            this.loadPendingFileInfo();
        }
        if (range.Checks.areEqual(sortOrder, SortOrder.BY_RESOLUTION)) {
            this.loadPendingFileInfo();
        }
    }

    public final void loadPendingFileInfo() {
        if (this.pendingLoader != null) {
            return;
        }
        ArrayList files = ((VideoFileDataSource)this.mvp.screen.getViewModel()).visibleFiles;
        ArrayList videoItems = new ArrayList();
        for (Object element : files) {
            if (!(element instanceof VideoFileItem)) continue;
            videoItems.add(element);
        }
        ArrayList withoutInfo = new ArrayList();
        for (Object item : videoItems) {
            if (((AudioItem)((VideoFileItem)item).file).getAudioInfo() != null) continue;
            withoutInfo.add(item);
        }
        // With every row already loaded, nothing starts and pendingLoader stays null, so the next
        // call checks again.
        if (!withoutInfo.isEmpty()) {
            this.pendingLoader = new LoadTask(this, withoutInfo);
            this.pendingLoader.start();
        }
    }
}
