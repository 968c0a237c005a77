/*
 * Backs the all-videos home page. The sort type, searching flag and layout mode are written into
 * SettingsHolder states. createItems keeps only the AudioItem entries among the loaded files, and
 * the data session comes from the file manager's audio queue. Each create...Options method opens
 * the settings dialog for one of those three states and returns that state.
 */
package app.mediapicker;

import app.state3.StateHolder;
import compat.VersionCheck;
import app.filebrowser.CategoryConfig;
import app.filebrowser.HomeViewModel;
import app.files.AudioItem;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.session.Session;
import app.settings2.SettingsHolder;
import app.sort.SortType;

import com.dravavel.fileall.R;

import range.Checks;

import java.util.ArrayList;

public final class VideosFoldersViewModel extends HomeViewModel {
    public VideosFoldersViewModel() {
        super(0);
    }

    @Override
    public final void setSortType(SortType sortType) {
        SettingsHolder settings = this.settings;
        settings.getClass();
        settings.setSettingValue((ExtendedCounterState) settings.sortTypeState.getValue(), sortType);
    }

    @Override
    public final void setSearching(boolean z) {
        SettingsHolder settings = this.settings;
        settings.setSettingValue((ExtendedCounterState) settings.searchingState.getValue(), z);
    }

    /**
     * Stores the given layout mode in the layout-mode setting.
     */
    @Override
    public final void setFolderStats(LayoutMode layoutMode) {
        SettingsHolder settings = this.settings;
        settings.getClass();
        settings.setSettingValue((ExtendedCounterState) settings.layoutModeState.getValue(), layoutMode);
    }

    @Override
    public final ArrayList createItems(Iterable files) {
        // A null files argument is rejected, and an empty iterable yields an empty list.
        Checks.checkNotNull(files, "files");
        ArrayList arrayList = new ArrayList();
        for (Object next : files) {
            // Elements that are not AudioItem are dropped, nulls included, and the kept ones stay
            // in order.
            if (next instanceof AudioItem) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final int getTipsResId() {
        // Touching permissionManager first makes the call throw at once if it is null.
        permissionManager.getClass();
        int i;
        // API 33 and up use the media images/video permission text
        if (VersionCheck.isAtLeast(33)) {
            i = R.string.permission_request_tips_read_media_images_and_video;
        } else {
            // Below API 33 the inherited permissionTipsRes text is used.
            return permissionTipsRes;
        }
        return i;
    }

    @Override
    public final Session getDataComponent() {
        // Passing false loads the session without forcing a reload; onRefresh passes true.
        // The audio flow is the one MediaStore's video rows fill (MediaLoader kind 2).
        return this.fileManager.enqueueAudio(false);
    }

    @Override
    public final CategoryConfig getCategoryConfig() {
        return new CategoryConfig(R.string.all_videos);
    }

    @Override
    public final StateHolder getPermissionState() {
        return this.permissionManager.getState();
    }

    /**
     * Opens the dialog for the sort-type state and returns that same state.
     */
    @Override
    public final ExtendedCounterState createAllOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.sortTypeState.getValue());
        return (ExtendedCounterState) settings.sortTypeState.getValue();
    }

    @Override
    public final ExtendedCounterState createFolderOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.searchingState.getValue());
        return (ExtendedCounterState) settings.searchingState.getValue();
    }

    @Override
    public final ExtendedCounterState createSearchOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.layoutModeState.getValue());
        return (ExtendedCounterState) settings.layoutModeState.getValue();
    }

    @Override
    public final void onRefresh() {
        // The session returned by the forced enqueue is not needed here.
        this.fileManager.enqueueAudio(true);
    }
}
