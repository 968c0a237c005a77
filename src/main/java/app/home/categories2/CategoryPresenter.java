/*
 * Serves as the view model for the all-media category list. createItem maps each file node to an
 * image, video or document row, and applySort reorders those rows after the base sort by whether
 * their extra info has loaded. Setting getters register the stored state before returning it, and
 * the on*Changed handlers write new values back to the same entries.
 */
package app.home.categories2;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.Node;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListItem;
import app.filelist.ui.ViewModeHolder;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.sort.SortOrder;
import app.state4.ErrorFactory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.dravavel.fileall.R;
import app.session.Session;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import range.Checks;

public final class CategoryPresenter extends FileBrowserViewModel {
    public CategoryPresenter() {
        super(0);
    }

    /**
     * Runs the base sort first. For the duration and resolution orders it then regroups the
     * already sorted rows: items with loaded info first, then items still missing it, then every
     * other file.
     */
    @Override
    public void applySort(ArrayList<FileListItem> files, SortOrder sort) {
        Checks.e(files, "files");
        Checks.e(sort, "sort");
        super.applySort(files, sort);
        ErrorFactory dd = SortOrder.NONE;
        // The name, date, size and type orders need nothing beyond the base sort, and path falls
        // through as well. Any other order throws through noWhenBranch.
        if (Checks.a(sort, SortOrder.BY_NAME)
                || Checks.a(sort, SortOrder.BY_DATE_MODIFIED)
                || Checks.a(sort, SortOrder.BY_FILE_SIZE)
                || Checks.a(sort, SortOrder.BY_MIME_TYPE)
        ) {
        } else if (Checks.a(sort, SortOrder.BY_DURATION)) { // groups: info loaded, info missing, other files
            LinkedHashMap d = new LinkedHashMap<Integer, ArrayList<FileListItem>>();
            for (FileListItem i : files) {
                // The default key is 3. AudioItem is tested before Linkable, so a node that
                // implements both is keyed by its audio info alone.
                int s = 3;
                FileNode p = i.file;
                if (p instanceof AudioItem) {
                    s = (((AudioItem) p).getAudioInfo() == null) ? 2 : 1;
                } else if (p instanceof Linkable) {
                    s = (((Linkable) p).getLink() == null) ? 2 : 1;
                }
                Integer key = Integer.valueOf(s);
                Object value = d.get(key);
                // Buckets are created on first use and keep rows in arrival order, so the base
                // sort survives inside each group.
                if (value == null) {
                    value = new ArrayList<FileListItem>();
                    d.put(key, value);
                }
                ((List) value).add(i);
            }
            files.clear();
            // Keys are sorted ascending rather than read in insertion order. Example: rows A (link
            // set), B (other), C (audio, no info), D (audio, info) fill buckets 1:[A,D], 3:[B],
            // 2:[C], and the list is rebuilt as A, D, C, B.
            List<Number> l = (List<Number>) CollectionsKt.sorted((Iterable) d.keySet());
            for (var k : l) {
                var item = MapsKt.getValue(d, Integer.valueOf(k.intValue()));
                files.addAll((Collection) item);
            }
        } else if (Checks.a(sort, SortOrder.BY_RESOLUTION)) { // groups: info loaded, info missing, other files
            LinkedHashMap d = new LinkedHashMap<Integer, ArrayList<FileListItem>>();
            for (FileListItem i : files) {
                // Same grouping as for duration, except the second check reads ImageInfoHolder
                // metadata instead of the link. AudioItem still wins for nodes of both kinds.
                int s = 3;
                FileNode p = i.file;
                if (p instanceof AudioItem) {
                    s = (((AudioItem) p).getAudioInfo() == null) ? 2 : 1;
                } else if (p instanceof ImageInfoHolder) {
                    s = (((ImageInfoHolder) p).getMeta() == null) ? 2 : 1;
                }
                Integer key = Integer.valueOf(s);
                Object value = d.get(key);
                if (value == null) {
                    value = new ArrayList<FileListItem>();
                    d.put(key, value);
                }
                ((List) value).add(i);
            }
            files.clear();
            List<Number> l = (List<Number>) CollectionsKt.sorted((Iterable) d.keySet());
            for (var k : l) {
                var item = MapsKt.getValue(d, Integer.valueOf(k.intValue()));
                files.addAll((Collection) item);
            }
        } else if (!Checks.a(sort, SortOrder.BY_PATH)) {
            throw dd.noWhenBranch();
        }
    }

    /**
     * Keeps only FileNode elements in their input order and drops everything else. Empty input
     * gives an empty list.
     */
    @Override
    public ArrayList toFileList(Iterable files) {
        Checks.e(files, "files");
        ArrayList arr = new ArrayList();
        for (var s : files) {
            if (s instanceof FileNode) {
                arr.add(s);
            }
        }
        return arr;
    }

    @Override
    public Session getDataManager() {
        // Loads with both flags false, whereas reload passes true for both and discards the
        // returned session.
        return repository.load(false, false);
    }

    @Override
    public ViewModeHolder getStateHolder() {
        var p = new ViewModeHolder(R.string.all_media);
        return p;
    }

    @Override
    public void reload() {
        repository.load(true, true);
    }

    /**
     * Writes the grid column choice to gridColumnsSetting, the same entry that getThemeState hands
     * out.
     */
    @Override
    public void onThemeChanged(GridColumns g) {
        var p = this.settings;
        var v = (ExtendedCounterState) p.gridColumnsSetting.getValue();
        p.setSettingValue(v, g);
    }

    @Override
    public void onSortChanged(SortOrder s) {
        var p = this.settings;
        var v = (ExtendedCounterState) p.sortSetting.getValue();
        p.setSettingValue(v, s);
    }

    @Override
    public void onFilterToggled(boolean s) {
        var p = this.settings;
        p.setSettingValue((ExtendedCounterState) p.filterSetting.getValue(), s);
    }

    @Override
    public void onViewSettingsChanged(LayoutMode lm) {
        var p = this.settings;
        var v = (ExtendedCounterState) p.viewModeSetting.getValue();
        p.setSettingValue(v, lm);
    }

    /**
     * Each state getter registers its entry's state with the settings store before returning it.
     * getSelectionState does the same for viewModeSetting.
     */
    @Override
    public ExtendedCounterState getThemeState() {
        var p = this.settings;
        var v = (ExtendedCounterState) p.gridColumnsSetting.getValue();
        p.register(v);
        return v;
    }

    @Override
    public ExtendedCounterState getSortState() {
        var p = this.settings;
        var v = (ExtendedCounterState) p.sortSetting.getValue();
        p.register(v);
        return v;
    }

    @Override
    public ExtendedCounterState getFilterState() {
        var p = this.settings;
        var v = (ExtendedCounterState) p.filterSetting.getValue();
        p.register(v);
        return v;
    }

    @Override
    public ExtendedCounterState getSelectionState() {
        var p = this.settings;
        var v = (ExtendedCounterState) p.viewModeSetting.getValue();
        p.register(v);
        return v;
    }

    /**
     * Picks the row type by the first matching interface in the order image, audio, document. A
     * node implementing several of them therefore becomes an ImageListItem; any other node goes to
     * the base class.
     */
    @Override
    public FileListItem createItem(FileNode nd) {
        FileNode node = (FileNode) nd;
        Checks.e(node, "file");
        if (node instanceof ImageInfoHolder) {
            return new ImageListItem((ImageInfoHolder) node);
        }
        if (node instanceof AudioItem) {
            return new VideoListItem((AudioItem) node);
        }
        if (node instanceof Linkable) {
            return new DocumentListItem((Linkable) node);
        }
        return super.createItem(node);
    }

}
