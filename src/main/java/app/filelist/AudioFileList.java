/*
 * Lists audio files for the all-audio screen. It reads its file set from the session, keeps only
 * Linkable nodes and wraps each one in a FileItem. It stores its grid, sort, filter and view-mode
 * choices in the settings holder. Sorting first defers to the base class; for the duration order
 * it then regroups the sorted list so that files whose data is present come first.
 * MissingInfoLoader and LoadTask work with this model through its sort order and its visible
 * files.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.dravavel.fileall.R;

import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.ViewModeHolder;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.Linkable;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import prefs.SettingKey;

import range.Checks;

import app.session.Session;

import app.settings2.SettingsHolder;

import app.sort.SortOrder;

/**
 * 音频文件列表展示
 */
public final class AudioFileList extends FileBrowserViewModel {

    /**
     * Passes 0 to the base constructor; what that value selects is set by FileBrowserViewModel.
     */
    public AudioFileList() {
        super(0);
    }

    @Override
    public final Session getDataManager() {
        // Reads the session without forcing a refresh; reload passes true to force one.
        // The file flow is the one MediaStore's audio rows fill (MediaLoader kind 0).
        return fileManager.enqueueFiles(false);
    }

    @Override
    public final void reload() {
        // Forces a refresh of the session's file set; the returned session is not needed here.
        fileManager.enqueueFiles(true);
    }

    @Override
    public final ViewModeHolder getStateHolder() {
        // Titles the screen with the all-audio string resource.
        return new ViewModeHolder(R.string.all_audio);
    }

    /**
     * Each of the four getters below registers its settings key with the holder and then returns
     * that same key, so the caller gets a key the holder has already been given.
     */
    @Override
    public final SettingKey getThemeState() {
        SettingsHolder settingsHolder = settings;
        settingsHolder.register((SettingKey) settingsHolder.gridColumnsKey.getValue());
        return (SettingKey) settingsHolder.gridColumnsKey.getValue();
    }

    @Override
    public final SettingKey getSortState() {
        SettingsHolder settingsHolder = settings;
        settingsHolder.register((SettingKey) settingsHolder.sortKey.getValue());
        return (SettingKey) settingsHolder.sortKey.getValue();
    }

    @Override
    public final SettingKey getFilterState() {
        SettingsHolder settingsHolder = settings;
        settingsHolder.register((SettingKey) settingsHolder.filterKey.getValue());
        return (SettingKey) settingsHolder.filterKey.getValue();
    }

    /**
     * Despite the getter's name, the key returned is the view-mode key, the same one
     * onViewSettingsChanged writes.
     */
    @Override
    public final SettingKey getSelectionState() {
        SettingsHolder settingsHolder = settings;
        settingsHolder.register((SettingKey) settingsHolder.viewModeKey.getValue());
        return (SettingKey) settingsHolder.viewModeKey.getValue();
    }

    @Override
    public final FileListItem createItem(FileNode file) {
        // The cast rejects any node that does not implement Linkable with a ClassCastException, so
        // only files accepted by toFileList should reach here.
        Linkable linkable = (Linkable) file;
        Checks.requireParam(linkable, "file");
        return new FileItem(linkable);
    }

    @Override
    public final ArrayList toFileList(Iterable files) {
        Checks.requireParam(files, "files");
        ArrayList list = new ArrayList<>();
        // Keeps input order and drops every element that is not Linkable, nulls included, since
        // instanceof is false for null.
        for (Object file : files) {
            if (file instanceof Linkable) {
                list.add(file);
            }
        }
        return list;
    }

    @Override
    public final void applySort(ArrayList files, SortOrder sort) {
        Checks.requireParam(files, "files");
        Checks.requireParam(sort, "sort");

        // The base sort runs first, so the duration branch below only regroups an already ordered
        // list, and each group keeps that order.
        super.applySort(files, sort);
        // Every order except duration needs no extra step here; a value outside the listed ones
        // reaches the final throw.
        if (Checks.areEqual(sort, SortOrder.BY_NAME)) {
        } else if (Checks.areEqual(sort, SortOrder.BY_DATE_MODIFIED)) {
        } else if (Checks.areEqual(sort, SortOrder.BY_FILE_SIZE)) {
        } else if (Checks.areEqual(sort, SortOrder.BY_MIME_TYPE)) {
        } else if (Checks.areEqual(sort, SortOrder.BY_DURATION)) {
            // 分组：1 已有信息，2 缺少信息，3 其他文件
            LinkedHashMap groupedByDuration = new LinkedHashMap<>();
            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                FileNode node = ((FileListItem) element).file;
                // Group 2 is the default: an AudioItem without audio info, or a Linkable with no
                // link. Group 1 means the data is present, and group 3 holds nodes that are
                // neither. Example: A (no info), B (info) and C (not Linkable) map to 2, 1 and 3.
                int group = 2;
                if (node instanceof AudioItem) {
                    if (((AudioItem) node).getAudioInfo() != null) {
                        group = 1;
                    }
                } else if (!(node instanceof Linkable)) {
                    group = 3;
                } else if (((Linkable) node).getLink() != null) {
                    group = 1;
                }
                Integer key = group;
                Object bucket = groupedByDuration.get(key);
                if (bucket == null) {
                    bucket = new ArrayList<>();
                    groupedByDuration.put(key, bucket);
                }
                ((List) bucket).add(element);
            }

            // The list is refilled in place, so the caller's own list object holds the new order.
            files.clear();
            // LinkedHashMap keys come back in first-seen order, so they are sorted to put groups
            // 1, 2 and 3 in that order; the example above becomes B, A, C.
            for (Number key : (List<Number>) CollectionsKt.sorted((Iterable) groupedByDuration.keySet())) {
                files.addAll((Collection) MapsKt.getValue(groupedByDuration, Integer.valueOf(key.intValue())));
            }
        } else if (Checks.areEqual(sort, SortOrder.BY_RESOLUTION)) {
        } else if (Checks.areEqual(sort, SortOrder.BY_PATH)) {
        } else {
            throw SortOrder.NONE.noMatch();
        }
    }

    @Override
    public final void onFilterToggled(boolean need) {
        // Each of the four handlers persists the new choice under the same key its matching getter
        // returns.
        settings.put((SettingKey) settings.filterKey.getValue(), need);
    }

    @Override
    public final void onSortChanged(SortOrder newSort) {
        settings.put((SettingKey) settings.sortKey.getValue(), newSort);
    }

    @Override
    public final void onThemeChanged(GridColumns newThemeValue) {
        settings.put((SettingKey) settings.gridColumnsKey.getValue(), newThemeValue);
    }

    @Override
    public final void onViewSettingsChanged(LayoutMode newViewSettingsValue) {
        settings.put((SettingKey) settings.viewModeKey.getValue(), newViewSettingsValue);
    }

}
