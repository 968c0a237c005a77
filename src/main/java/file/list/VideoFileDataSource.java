/*
 * View model for the all-videos list: it keeps only AudioItem nodes, wraps each in a
 * VideoFileItem, and stores the view, grid, sort and filter choices through the shared settings
 * holder. Sorting first runs the superclass sort and then, for duration or resolution, regroups
 * the list in place so rows with known info come before rows still loading and before rows of
 * other types. Data comes from fileManager's audio queue, and reload asks it again with true.
 */
package file.list;

import com.dravavel.fileall.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.ViewModeHolder;
import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.state4.ErrorFactory;

import app.session.Session;

import prefs.SettingKey;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class VideoFileDataSource
extends FileBrowserViewModel {
    public VideoFileDataSource() {
        super(0);
    }

    /**
     * Calls showSettingDialog on the view setting key before returning that same key; the theme,
     * sort and filter getters below follow the same two steps for their own keys.
     */
    @Override
    public final SettingKey getSelectionState() {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.showSettingDialog((SettingKey)settingsHolder.viewSetting.getValue());
        return (SettingKey)settingsHolder.viewSetting.getValue();
    }

    /**
     * Runs the superclass sort first, so each group built below keeps that order; name, date, size
     * and MIME type need nothing more, path is also accepted as is, and any other order throws the
     * error from SortOrder.NONE's create.
     */
    @Override
    public final void applySort(ArrayList files, SortOrder sort) {
        range.Checks.checkNotNullParameter(files, "files");
        range.Checks.checkNotNullParameter(sort, "sort");
        super.applySort(files, sort);
        ErrorFactory errorFactory = SortOrder.NONE;
        if (!(range.Checks.areEqual(sort, SortOrder.BY_NAME) ||
          range.Checks.areEqual(sort, SortOrder.BY_DATE_MODIFIED) ||
          range.Checks.areEqual(sort, SortOrder.BY_FILE_SIZE) ||
          range.Checks.areEqual(sort, SortOrder.BY_MIME_TYPE))) {
            // Group 1 holds rows whose info is loaded, group 2 rows still waiting for it, and
            // group 3 files of neither type; an AudioItem is judged by its audio info even if it
            // is also an ImageInfoHolder.
            if (range.Checks.areEqual(sort, SortOrder.BY_DURATION)) {
                LinkedHashMap groups = new LinkedHashMap();
                for (Object item : files) {
                    FileNode fileNode = ((FileListItem)item).file;
                    int group;
                    if (fileNode instanceof AudioItem) {
                        group = ((AudioItem)fileNode).getAudioInfo() == null ? 2 : 1;
                    } else if (!(fileNode instanceof ImageInfoHolder)) {
                        group = 3;
                    } else {
                        group = ((ImageInfoHolder)fileNode).getDurationInfo() == null ? 2 : 1;
                    }
                    Integer key = group;
                    // LinkedHashMap buckets are filled in list order, so order inside a group is
                    // the superclass order.
                    Object bucket = groups.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        groups.put(key, bucket);
                    }
                    ((List)bucket).add(item);
                }
                // The list is rebuilt in place by ascending group key; for example [a no info, b
                // other type, c loaded] gives buckets 2, 3, 1 and ends as [c, a, b].
                files.clear();
                for (Number key : (List<Number>)CollectionsKt.sorted((Iterable)groups.keySet())) {
                    files.addAll((Collection)MapsKt.getValue(groups, Integer.valueOf(key.intValue())));
                }
            } else if (range.Checks.areEqual(sort, SortOrder.BY_RESOLUTION)) {
                LinkedHashMap groups = new LinkedHashMap();
                for (Object item : files) {
                    FileNode fileNode = ((FileListItem)item).file;
                    int group;
                    if (fileNode instanceof AudioItem) {
                        group = ((AudioItem)fileNode).getAudioInfo() == null ? 2 : 1;
                    } else if (!(fileNode instanceof Linkable)) {
                        group = 3;
                    } else {
                        group = ((Linkable)fileNode).getResolutionInfo() == null ? 2 : 1;
                    }
                    Integer key = group;
                    Object bucket = groups.get(key);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        groups.put(key, bucket);
                    }
                    ((List)bucket).add(item);
                }
                files.clear();
                for (Number key : (List<Number>)CollectionsKt.sorted((Iterable)groups.keySet())) {
                    files.addAll((Collection)MapsKt.getValue(groups, Integer.valueOf(key.intValue())));
                }
            } else if (!range.Checks.areEqual(sort, SortOrder.BY_PATH)) {
                throw errorFactory.create();
            }
        }
    }

    /**
     * The node must be an AudioItem; any other FileNode fails the cast before the null check runs.
     */
    @Override
    public final FileListItem createItem(FileNode file) {
        AudioItem audioItem = (AudioItem)file;
        range.Checks.checkNotNullParameter(audioItem, "file");
        return new VideoFileItem(audioItem);
    }

    /**
     * Keeps only AudioItem elements, in their input order; other elements are dropped silently, so
     * createItem's cast holds for the result.
     */
    @Override
    public final ArrayList toFileList(Iterable files) {
        range.Checks.checkNotNullParameter(files, "files");
        ArrayList arrayList = new ArrayList();
        for (Object element : files) {
            if (!(element instanceof AudioItem)) continue;
            arrayList.add(element);
        }
        return arrayList;
    }

    @Override
    public final Session getDataManager() {
        // false presumably means the existing session is reused, while reload passes true.
        // The audio flow is the one MediaStore's video rows fill (MediaLoader kind 2); the video
        // flow is the all-media one.
        return fileManager.enqueueAudio(false);
    }

    /**
     * Holds the all-videos title string resource for this screen.
     */
    @Override
    public final ViewModeHolder getStateHolder() {
        return new ViewModeHolder(R.string.all_videos);
    }

    /**
     * Stores the flag under the filter setting key; the sort, view and theme handlers below write
     * their values the same way under their own keys.
     */
    @Override
    public final void onFilterToggled(boolean enabled) {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.setSettingValue((SettingKey)settingsHolder.filterSetting.getValue(), enabled);
    }

    @Override
    public final void onSortChanged(SortOrder sortOrder) {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.setSettingValue((SettingKey)settingsHolder.sortSetting.getValue(), sortOrder);
    }

    @Override
    public final SettingKey getThemeState() {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.showSettingDialog((SettingKey)settingsHolder.themeSetting.getValue());
        return (SettingKey)settingsHolder.themeSetting.getValue();
    }

    @Override
    public final SettingKey getSortState() {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.showSettingDialog((SettingKey)settingsHolder.sortSetting.getValue());
        return (SettingKey)settingsHolder.sortSetting.getValue();
    }

    @Override
    public final SettingKey getFilterState() {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.showSettingDialog((SettingKey)settingsHolder.filterSetting.getValue());
        return (SettingKey)settingsHolder.filterSetting.getValue();
    }

    @Override
    public final void onViewSettingsChanged(LayoutMode layoutMode) {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.setSettingValue((SettingKey)settingsHolder.viewSetting.getValue(), layoutMode);
    }

    @Override
    public final void onThemeChanged(GridColumns gridColumns) {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.setSettingValue((SettingKey)settingsHolder.themeSetting.getValue(), gridColumns);
    }

    /**
     * Passes true to enqueueAudio where getDataManager passes false, and drops the returned
     * session.
     */
    @Override
    public final void reload() {
        fileManager.enqueueAudio(true);
    }
}
