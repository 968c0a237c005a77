/*
 * Base for rows that show a folder group: its title, its file count and an icon taken from the
 * group's first file. Full binds redraw all three, and payload binds redraw only the parts named
 * by the changes. Any click sets the filter preference to true, selects the view model's root
 * folder and asks the navigator to refresh, whatever row was clicked.
 */
package app.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ListPayload;
import adapter.PayloadChange;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.R;

import app.filebrowser.FileItemBase;
import app.filebrowser.FolderItem;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomePresenter;
import app.filebrowser.HomeViewModel;
import app.filebrowser.LayoutMode;

import app.files.FileNode;

import image.ImageLoader;

import java.util.List;

import app.hook.ExtendedCounterState;

import range.Checks;

import app.settings2.SettingsHolder;

import ui.ViewFinder;

public abstract class TitledItemHolder extends BaseItemHolder {
    /**
     * Field initializers run after the base constructor, so the row is already inflated when these
     * views are looked up.
     */
    public final TextView titleView = (TextView) ViewFinder.find(this, R.id.titleView);
    public final TextView quantityView = (TextView) ViewFinder.find(this, R.id.quantityView);
    public final ImageView iconView = (ImageView) ViewFinder.find(this, R.id.iconView);

    public TitledItemHolder(LayoutMode mode, RecyclerView parent, HomeComponent component) {
        super(mode, parent, component);
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(component, "context");
        setClickEnabled(true);
    }

    @Override
    public final void bind(HolderTask visitor, ListPayload payload) {
        Checks.checkNotNullParameter(visitor, "visitor");
        FileItemBase boundItem = visitor.item;
        // Binding needs an item on the task; an unset one ends in an exception.
        if (boundItem == null) {
            Checks.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        item = (FolderItem) boundItem;
        // A null or empty payload means a full render.
        if (payload != null && !payload.changes.isEmpty()) {
            bindPayload(payload);
        }
        else {
            render();
        }
    }

    @Override
    public void render() {
        FolderItem folderItem = (FolderItem) getItem();
        titleView.setText(folderItem.name);
        // The count is the size of the group's item list; for example, twelve files show "12".
        String count = String.valueOf(((FolderItem) getItem()).items.size());
        quantityView.setText(count);
        renderIcon();
    }

    @Override
    public final void bindPayload(ListPayload payload) {
        Checks.checkNotNullParameter(payload, "payload");
        // Each change updates only its own part; for example, a payload with QUANTITY and ICON
        // resets the count and the icon but leaves the title, and other change kinds are ignored.
        for (PayloadChange change : (List<PayloadChange>) payload.changes) {
            if (Checks.areEqual(change, PayloadChange.TITLE)) {
                FolderItem folderItem = (FolderItem) getItem();
                titleView.setText(folderItem.name);
                continue;
            }
            if (Checks.areEqual(change, PayloadChange.QUANTITY)) {
                String count = String.valueOf(((FolderItem) getItem()).items.size());
                quantityView.setText(count);
                continue;
            }
            if (Checks.areEqual(change, PayloadChange.ICON)) {
                renderIcon();
            }
        }
    }

    @Override
    public final void onClick() {
        HomeController controller = (HomePresenter) context.getController();
        HomeViewModel viewModel = ((BaseFileListFragment) controller.getScreen().getHost()).getViewModel();
        SettingsHolder browseState = viewModel.settings;
        browseState.setSettingValue((ExtendedCounterState) browseState.filterPreference.getValue(), Boolean.TRUE);
        browseState.selectFolder(viewModel.getRootFolder().node);
        controller.getScreen().getNavigator().target.refreshContent();
    }

    @Override
    public final void onRecycle() {
        // Clears the icon through ImageLoader so a reused holder starts without the old image.
        ImageLoader.clear(iconView);
    }

    public final void renderIcon() {
        FolderItem item = (FolderItem) getItem();
        // The icon's description is the folder name; without a first file the icon is cleared.
        iconView.setContentDescription(item.name);
        // The first file of the folder supplies the icon
        FileNode first = (FileNode) CollectionsKt.firstOrNull(item.items);
        if (first != null) {
            BaseFileListFragment fragment = (BaseFileListFragment) context.getHost();
            fragment.getClass();
            ImageLoader.load(iconView, first, fragment, 28);
        }
        else {
            ImageLoader.clear(iconView);
        }
    }
}
