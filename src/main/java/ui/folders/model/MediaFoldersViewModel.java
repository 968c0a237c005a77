/*
 * Ties the shared HomeViewModel to this screen's own media settings. Each options getter shows the
 * setting dialog for one setting and returns that setting, and the matching setter writes the
 * chosen value back to it. The pairs are sort options with setSortType, folder options with
 * setSearching, and search options with setFolderStats. Loads go through the file manager's video
 * queue, and createItems keeps only the Node files of what was loaded.
 */
package ui.folders.model;

import app.filebrowser.CategoryConfig;
import app.filebrowser.HomeViewModel;
import app.files.Node;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.session.Session;
import app.settings2.SettingsHolder;
import app.sort.SortType;
import compat.VersionCheck;

import com.dravavel.fileall.R;

import java.util.ArrayList;

import range.Checks;

/**
 * View model of the media folder screen: the Node files of the Files session grouped by folder, with
 * this screen's own sort, group and layout settings.
 */
public final class MediaFoldersViewModel extends HomeViewModel {
    public MediaFoldersViewModel() {
        super(0);
    }

    @Override
    public final ExtendedCounterState createAllOptions() {
        SettingsHolder settings = this.settings;
        // The dialog is shown for the current mediaSortState value, and that same state is
        // returned afterwards. setSortType writes to this setting.
        settings.showSettingDialog((ExtendedCounterState) settings.mediaSortState.getValue());
        return (ExtendedCounterState) settings.mediaSortState.getValue();
    }

    @Override
    public final ExtendedCounterState createFolderOptions() {
        SettingsHolder settings = this.settings;
        // Folder options and setSearching share mediaGroupState, so the boolean passed to
        // setSearching is stored as this setting's value.
        settings.showSettingDialog((ExtendedCounterState) settings.mediaGroupState.getValue());
        return (ExtendedCounterState) settings.mediaGroupState.getValue();
    }

    @Override
    public final ExtendedCounterState createSearchOptions() {
        SettingsHolder settings = this.settings;
        // Search options and setFolderStats share mediaLayoutState, which holds the LayoutMode.
        settings.showSettingDialog((ExtendedCounterState) settings.mediaLayoutState.getValue());
        return (ExtendedCounterState) settings.mediaLayoutState.getValue();
    }

    @Override
    public final ArrayList createItems(Iterable files) {
        // A null files argument fails here, naming the parameter, instead of failing later in the
        // loop.
        Checks.checkNotNullParameter(files, "files");
        ArrayList items = new ArrayList();
        for (Object next : files) {
            // Entries of any other type are dropped. Example: [Node a, a String, Node b] gives [a,
            // b], in the same order.
            if (next instanceof Node) {
                items.add(next);
            }
        }
        return items;
    }

    @Override
    public final CategoryConfig getCategoryConfig() {
        // Each call builds a new config labelled with the all-media string.
        return new CategoryConfig(R.string.all_media);
    }

    @Override
    public final Session getDataComponent() {
        // false loads without cancelling a running load; onRefresh cancels and reloads.
        // The video flow is the all-media one (images, video and audio rows together).
        return fileManager.enqueueVideos(false, false);
    }

    @Override
    public final int getTipsResId() {
        // From API 33 media reads need their own permissions, so a dedicated tip replaces the
        // storage one.
        if (VersionCheck.isAtLeast(33)) {
            return R.string.permission_request_tips_read_media;
        }
        // Below API 33 the tip is the base class's permissionTipsRes.
        return permissionTipsRes;
    }

    @Override
    public final void onRefresh() {
        fileManager.enqueueVideos(true, true);
    }

    @Override
    public final void setFolderStats(LayoutMode mode) {
        SettingsHolder settings = this.settings;
        settings.setSettingValue((ExtendedCounterState) settings.mediaLayoutState.getValue(), mode);
    }

    @Override
    public final void setSearching(boolean searching) {
        SettingsHolder settings = this.settings;
        settings.setSettingValue((ExtendedCounterState) settings.mediaGroupState.getValue(), searching);
    }

    @Override
    public final void setSortType(SortType sortType) {
        SettingsHolder settings = this.settings;
        settings.setSettingValue((ExtendedCounterState) settings.mediaSortState.getValue(), sortType);
    }
}
