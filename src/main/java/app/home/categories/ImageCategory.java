/*
 * View model for the all-images category. It keeps only ImageInfoHolder files and wraps each in an
 * ImageFileItem row. Its filter, layout, sort and column choices are read from and written to
 * entries in SettingsHolder, and it loads through fileManager.enqueueImages. On top of the
 * superclass sort, sorting by resolution groups rows by whether their metadata is known.
 */
package app.home.categories;

import com.dravavel.fileall.R;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.ViewModeHolder;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.state4.ErrorFactory;
import app.session.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import range.Checks;

public final class ImageCategory extends FileBrowserViewModel {

    public ImageCategory() {
        super(0);
    }

    @Override
    public final ExtendedCounterState getFilterState() {
        // Passes the entry to showSettingDialog before returning it; getSelectionState,
        // getSortState and getThemeState follow the same pattern, each with its own entry.
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.getThumbnailTouched.getValue());
        return (ExtendedCounterState) settings.getThumbnailTouched.getValue();
    }

    @Override
    public final ExtendedCounterState getSelectionState() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.getAutoHideController.getValue());
        return (ExtendedCounterState) settings.getAutoHideController.getValue();
    }

    @Override
    public final ExtendedCounterState getSortState() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.getBehavior.getValue());
        return (ExtendedCounterState) settings.getBehavior.getValue();
    }

    @Override
    public final ViewModeHolder getStateHolder() {
        // The title comes from the all_images string resource, and a new holder is built on each
        // call.
        return new ViewModeHolder(R.string.all_images);
    }

    @Override
    public final ExtendedCounterState getThemeState() {
        SettingsHolder settings = this.settings;
        settings.showSettingDialog((ExtendedCounterState) settings.addAppBarListener.getValue());
        return (ExtendedCounterState) settings.addAppBarListener.getValue();
    }

    @Override
    public final void onFilterToggled(boolean z) {
        SettingsHolder settings = this.settings;
        // Writes the same entry that getFilterState returns.
        settings.setSettingValue((ExtendedCounterState) settings.getThumbnailTouched.getValue(), z);
    }

    @Override
    public final void onSortChanged(SortOrder sortOrder) {
        SettingsHolder settings = this.settings;
        settings.getClass();
        // Writes the entry that getSortState reads.
        settings.setSettingValue((ExtendedCounterState) settings.getBehavior.getValue(), sortOrder);
    }

    @Override
    public final void onThemeChanged(GridColumns gridColumns) {
        SettingsHolder settings = this.settings;
        settings.getClass();
        // The column count goes into the entry that getThemeState returns.
        settings.setSettingValue((ExtendedCounterState) settings.addAppBarListener.getValue(), gridColumns);
    }

    @Override
    public final void onViewSettingsChanged(LayoutMode layoutMode) {
        SettingsHolder settings = this.settings;
        settings.getClass();
        // The layout mode goes into the entry that getSelectionState returns.
        settings.setSettingValue((ExtendedCounterState) settings.getAutoHideController.getValue(), layoutMode);
    }

    @Override
    public final void reload() {
        // reload and getDataManager both go through enqueueImages, passing true here and false
        // there; only getDataManager uses the returned Session.
        fileManager.enqueueImages(true);
    }

    @Override
    public final Session getDataManager() {
        return fileManager.enqueueImages(false);
    }

    @Override
    public final FileListItem createItem(FileNode fileNode) {
        Checks.checkParameter(fileNode, "file");
        // Accepts only ImageInfoHolder nodes; any other node fails the cast, and toFileList keeps
        // only this type.
        return new ImageFileItem((ImageInfoHolder) fileNode);
    }

    @Override
    public final ArrayList toFileList(Iterable iterable) {
        Checks.checkParameter(iterable, "files");
        ArrayList visibleFiles = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Drops every entry that is not an ImageInfoHolder, null included, and keeps the order
            // of the rest.
            if (next instanceof ImageInfoHolder) {
                visibleFiles.add(next);
            }
        }
        return visibleFiles;
    }

    @Override
    public final void applySort(ArrayList files, SortOrder sort) {
        Checks.checkParameter(files, "files");
        Checks.checkParameter(sort, "sort");
        // The superclass sort runs first; this method reorders further only for BY_RESOLUTION and
        // throws for any order not named below.
        super.applySort(files, sort);
        ErrorFactory companion = SortOrder.Companion;
        // NONE, BY_NAME, BY_DATE_MODIFIED, BY_FILE_SIZE, BY_MIME_TYPE and BY_PATH leave the
        // superclass order as it is.
        if (!Checks.areEqual(sort, SortOrder.NONE) && !Checks.areEqual(sort, SortOrder.BY_NAME)
                && !Checks.areEqual(sort, SortOrder.BY_DATE_MODIFIED) && !Checks.areEqual(sort, SortOrder.BY_FILE_SIZE)
                && !Checks.areEqual(sort, SortOrder.BY_MIME_TYPE)) {
            if (Checks.areEqual(sort, SortOrder.BY_RESOLUTION)) {
                // Group items: 1 = metadata known, 2 = metadata missing, 3 = other file types
                LinkedHashMap groups = new LinkedHashMap();
                Iterator iterator = files.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    FileNode file = ((FileListItem) item).file;
                    // Starts at 2, becomes 1 when audio info or image metadata exists, and becomes
                    // 3 for files that are neither audio nor image.
                    int group = 2;
                    if (file instanceof AudioItem) {
                        if (((AudioItem) file).getAudioInfo() != null) {
                            group = 1;
                        }
                    } else if (!(file instanceof ImageInfoHolder)) {
                        group = 3;
                    } else if (((ImageInfoHolder) file).getMeta() != null) {
                        group = 1;
                    }
                    Integer key = group;
                    // Each group's list is created the first time that group appears, and items
                    // are appended in iteration order, so each group keeps the superclass order.
                    Object bucket = groups.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        groups.put(key, bucket);
                    }
                    ((List) bucket).add(item);
                }
                // Refills the list in ascending group order; keys first met as 3, 1, 2 are written
                // back as 1, 2, 3, so rows with metadata come first and other file types last, and
                // groups with no items do not appear.
                files.clear();
                for (Number number : (List<Number>) CollectionsKt.sorted((Iterable) groups.keySet())) {
                    files.addAll((Collection) MapsKt.getValue(groups, Integer.valueOf(number.intValue())));
                }
            } else if (!Checks.areEqual(sort, SortOrder.BY_PATH)) {
                // Any other sort order fails with the error from the SortOrder companion.
                throw companion.create();
            }
        }
    }
}
