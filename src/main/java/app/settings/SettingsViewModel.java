/*
 * Model of the settings screen: three fixed groups (storage, categories, about) plus shared
 * divider and spacer rows, flattened into visibleItems for the adapter. loadStorages fills the
 * storage group once the loader reports READY. buildItems refills visibleItems in place, so a
 * holder of that list, such as the adapter after a ListReplace, sees the new rows without getting
 * a new reference. ListPresenter calls both and derives its animations from the list sizes before
 * and after a rebuild.
 */
package app.settings;

import android.app.Application;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;

import ads.AdLoaderBuilder;

import app.ads.slot.Observable;
import app.factory.StorageLoader;
import app.storage.StorageRootInfo;
import app.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;

import core.App;

import finder.ViewFinder;

import app.list.ListItem;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

import loading.LoadState;
import status.StatusFlow;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * Display order of the groups; buildItems walks this list in order.
     */
    public final ArrayList groups;
    public boolean initialized;
    public final StorageLoader storage;
    public final Observable ads;
    public final ArrayList visibleItems;
    public final FileItem aboutGroup;
    public final FileItem categoryGroup;
    public final FileItem storageGroup;

    /**
     * The same divider and spacer objects are reused, so one object can sit at several positions
     * in visibleItems.
     */
    public final DividerItem separator;
    public final SpacerItem smallSpacer;
    public final SpacerItem wideSpacer;
    public final SpacerItem lastSpacer;

    public SettingsViewModel() {
        Application application = FileAll.instance;
        StorageLoader storageLoader = App.get().getAnalyticsModule();
        AdLoaderBuilder adsManager = (AdLoaderBuilder) App.get().storageModule.getValue();
        Checks.checkNotNullParameter(storageLoader, "storageManager");
        Checks.checkNotNullParameter(adsManager, "adsManager");

        this.visibleItems = new ArrayList();
        this.groups = new ArrayList();
        this.storageGroup = new FileItem();
        this.categoryGroup = new FileItem();
        this.aboutGroup = new FileItem();
        this.separator = new DividerItem();
        this.smallSpacer = new SpacerItem(0, 0);
        // wideSpacer opens the list with start space 4, lastSpacer closes it with end space 4, and
        // smallSpacer, with no space, follows every other group.
        this.wideSpacer = new SpacerItem(4, 0);
        this.lastSpacer = new SpacerItem(0, 4);

        this.storage = storageLoader;
        this.ads = adsManager;
        this.storageGroup.titleRes = R.string.title_storage;
        this.categoryGroup.titleRes = R.string.title_categories;
        this.aboutGroup.titleRes = R.string.title_about;
        this.groups.add(this.storageGroup);
        this.groups.add(this.categoryGroup);
        this.groups.add(this.aboutGroup);
    }

    public final void loadStorages() {
        StorageLoader storage = this.storage;
        StatusFlow status = storage.refresh().status;
        // Nothing is added until the status is READY. There is no duplicate check, so
        // ListPresenter calls this only while the group is empty.
        if (Checks.areEqual(ViewFinder.statusOf(status), LoadState.READY)) {
            for (StorageRootInfo storage1 : (List<StorageRootInfo>) CollectionsKt.toList(storage.refresh().bindings.childList)) {
                StorageItem storageItem = new StorageItem(storage1);
                this.storageGroup.addChild(storageItem);
            }
        }
    }

    // Flattens the groups into rows; each child of an expanded group follows a divider
    public final ArrayList buildItems() {
        // Example: storage expanded with two roots and the other groups collapsed gives
        // wideSpacer, storage, divider, root, divider, root, smallSpacer, categories, smallSpacer,
        // about, lastSpacer, which is 11 rows; with every group collapsed it gives 7.
        ArrayList items = this.visibleItems;
        items.clear();

        if (!this.groups.isEmpty()) {
            items.add(this.wideSpacer);
            GroupItem lastGroup = (GroupItem) CollectionsKt.last(this.groups);
            for (GroupItem group : (ArrayList<GroupItem>) this.groups) {
                items.add(group);
                if (group.expanded) {
                    ArrayList children = group.children;
                    if (!children.isEmpty()) {
                        for (ListItem child : (ArrayList<ListItem>) children) {
                            items.add(this.separator);
                            items.add(child);
                        }
                    }
                }
                if (Checks.areEqual(lastGroup, group)) items.add(this.lastSpacer);
                else items.add(this.smallSpacer);
            }
        }

        return items;
    }
}
