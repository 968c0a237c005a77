/*
 * Supplies the audio folder screen's options, items and loading on top of HomeViewModel. Every
 * option is read from and written to one of the settings holder's three audio states. Each
 * create*Options call opens the settings dialog for one state and then returns that state's
 * current value. The matching setter writes a new value into the same state. createItems narrows
 * the files handed in to the Linkable ones, and both loading paths go through
 * fileManager.enqueueFiles.
 */
package app.viewmodel;

import app.filebrowser.CategoryConfig;
import app.filebrowser.HomeViewModel;
import app.files.Linkable;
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
 * View model of the audio folder screen: the Linkable files of the Audio session grouped by folder, with
 * this screen's own sort, group and layout settings.
 */
public final class AudioFoldersViewModel extends HomeViewModel {
    public AudioFoldersViewModel() {
        super(0);
    }

    @Override
    public final ExtendedCounterState createAllOptions() {
        SettingsHolder settings = this.settings;
        // The dialog is shown for the sort state's current value, and the state is read a second
        // time for the return instead of reusing the first read.
        settings.showSettingDialog((ExtendedCounterState) settings.audioSortState.getValue());
        return (ExtendedCounterState) settings.audioSortState.getValue();
    }

    @Override
    public final ExtendedCounterState createFolderOptions() {
        SettingsHolder settings = this.settings;
        // Same pattern as the sort options, applied to the group state.
        settings.showSettingDialog((ExtendedCounterState) settings.audioGroupState.getValue());
        return (ExtendedCounterState) settings.audioGroupState.getValue();
    }

    @Override
    public final ExtendedCounterState createSearchOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.audioLayoutState.getValue());
        return (ExtendedCounterState) settings.audioLayoutState.getValue();
    }

    @Override
    public final ArrayList createItems(Iterable files) {
        Checks.checkNotNullParameter(files, "files");
        // A new list is built on every call, in the iteration order of files, and non-Linkable
        // entries are dropped rather than converted. Nulls fail instanceof and are dropped too.
        // Example: [Linkable A, other object B, Linkable C] gives [A, C].
        ArrayList items = new ArrayList();
        for (Object next : files) {
            if (next instanceof Linkable) {
                items.add(next);
            }
        }
        return items;
    }

    @Override
    public final CategoryConfig getCategoryConfig() {
        return new CategoryConfig(R.string.all_audio);
    }

    @Override
    public final Session getDataComponent() {
        // false loads without cancelling a running load; onRefresh cancels and reloads.
        // The file flow is the one MediaStore's audio rows fill (MediaLoader kind 0).
        return fileManager.enqueueFiles(false);
    }

    @Override
    public final int getTipsResId() {
        // From API 33 media reads need their own permissions, so a dedicated tip replaces the
        // storage one.
        if (VersionCheck.isAtLeast(33)) {
            return R.string.permission_request_tips_read_media_audio;
        }
        // Below API 33 the base class's permissionTipsRes is used unchanged.
        return permissionTipsRes;
    }

    @Override
    public final void onRefresh() {
        // The returned Session is ignored here; only getDataComponent hands one back.
        fileManager.enqueueFiles(true);
    }

    @Override
    public final void setFolderStats(LayoutMode mode) {
        SettingsHolder settings = this.settings;
        // setFolderStats writes the layout state, the same one createSearchOptions shows.
        settings.setSettingValue((ExtendedCounterState) settings.audioLayoutState.getValue(), mode);
    }

    @Override
    public final void setSearching(boolean searching) {
        SettingsHolder settings = this.settings;
        // setSearching stores its flag in the group state, the one createFolderOptions shows.
        settings.setSettingValue((ExtendedCounterState) settings.audioGroupState.getValue(), searching);
    }

    @Override
    public final void setSortType(SortType sortType) {
        SettingsHolder settings = this.settings;
        // Writes the sort state that createAllOptions shows.
        settings.setSettingValue((ExtendedCounterState) settings.audioSortState.getValue(), sortType);
    }
}
