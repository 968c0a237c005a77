/*
 * HomeViewModel for the image list. Each create...Options method first passes a setting's current
 * value to showSettingDialog, then reads the setting again and returns it. Each set... method
 * saves a new value against the matching setting. createItems filters loaded files down to
 * ImageInfoHolder items. Loading, refreshing and permission state are delegated to the inherited
 * file manager and permission manager.
 */
package ui.presenter;

import app.session.Session;
import app.filebrowser.CategoryConfig;
import app.filebrowser.HomeViewModel;
import app.files.ImageInfoHolder;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.state3.StateHolder;
import compat.VersionCheck;
import app.settings2.SettingsHolder;
import app.sort.SortType;

import com.dravavel.fileall.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaListConfig extends HomeViewModel {
    public MediaListConfig() {
        super(0);
    }

    @Override // app.filebrowser.HomeViewModel
    public final ExtendedCounterState createAllOptions() {
        SettingsHolder settings = this.settings;
        // The value is read twice, so the returned object is whatever imageSortState holds after
        // showSettingDialog has run.
        settings.showSettingDialog((ExtendedCounterState) settings.imageSortState.getValue());
        return (ExtendedCounterState) settings.imageSortState.getValue();
    }

    @Override // app.filebrowser.HomeViewModel
    public final ExtendedCounterState createFolderOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.searchingSetting.getValue());
        return (ExtendedCounterState) settings.searchingSetting.getValue();
    }

    @Override // app.filebrowser.HomeViewModel
    public final ExtendedCounterState createSearchOptions() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.folderStatsSetting.getValue());
        return (ExtendedCounterState) settings.folderStatsSetting.getValue();
    }

    @Override // app.filebrowser.HomeViewModel
    public final ArrayList createItems(Iterable iterable) {
        range.Checks.checkNotNullParameter(iterable, "files");
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ImageInfoHolder) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override // app.filebrowser.HomeViewModel
    public final CategoryConfig getCategoryConfig() {
        return new CategoryConfig(R.string.all_images);
    }

    @Override // app.filebrowser.HomeViewModel
    public final Session getDataComponent() {
        // load(false) returns the Session, while onRefresh calls load(true) and discards its
        // result.
        return fileManager.load(false);
    }

    @Override // app.filebrowser.HomeViewModel
    public final StateHolder getPermissionState() {
        return permissionManager.getState();
    }

    @Override // app.filebrowser.HomeViewModel
    public final int getTipsResId() {
        // From API level 33 on, one tip covering images and video is used; below that the
        // inherited permissionTipsRes applies.
        if (VersionCheck.isAtLeast(33)) {
            return R.string.permission_request_tips_read_media_images_and_video;
        }
        return permissionTipsRes;
    }

    @Override // app.filebrowser.HomeViewModel
    public final void onRefresh() {
        fileManager.load(true);
    }

    @Override // app.filebrowser.HomeViewModel
    public final void setFolderStats(LayoutMode mode) {
        SettingsHolder settings = this.settings;
        settings.saveSetting((ExtendedCounterState) settings.folderStatsSetting.getValue(), mode);
    }

    @Override // app.filebrowser.HomeViewModel
    public final void setSearching(boolean searching) {
        SettingsHolder settings = this.settings;
        settings.saveSetting((ExtendedCounterState) settings.searchingSetting.getValue(), searching);
    }

    @Override // app.filebrowser.HomeViewModel
    public final void setSortType(SortType sortType) {
        SettingsHolder settings = this.settings;
        // The sort type is saved against imageSortState, the same setting that createAllOptions
        // shows and returns.
        settings.saveSetting((ExtendedCounterState) settings.imageSortState.getValue(), sortType);
    }
}
