/*
 * Base for rows of checkable file items. bind stores the FileItem from the task and either redraws
 * the whole row or only the payload changes. render fills the icon description, the styled or
 * plain title, the parent count and the first-parent thumbnail, then the context-menu item and the
 * grid or list selection controls. A click toggles the check box in grid mode, which goes through
 * the check-change listener set in the constructor. In list mode a click selects the item's folder
 * and refreshes the navigator's content, and subclasses name the views to dim through
 * getTintViews.
 */
package app.list;

import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.CheckChangeListener;

import callbacks.IndexedFunction;

import adapter.ListPayload;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.view.ContextMenuConstraintLayout;

import app.filebrowser.FileItem;
import app.filebrowser.FileItemBase;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomePresenter;
import app.filebrowser.HomeViewModel;
import app.filebrowser.LayoutMode;

import text.styled.TextSegment;

import app.files.FileNode;

import image.ImageLoader;

import java.util.ArrayList;

import app.hook.ExtendedCounterState;

import kotlin.Lazy;

import range.Checks;

import app.settings2.SettingsHolder;

import app.tools.ToolsManager;

import ui.ViewFinder;

import utils.FileUtils;

public abstract class SelectableItemHolder extends BaseItemHolder {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView quantityView;
    public final CheckBox choiceView;
    public final Lazy menuLayout;

    public SelectableItemHolder(LayoutMode mode, RecyclerView parent, HomeComponent context) {
        super(mode, parent, context);
        this.titleView = (TextView) ViewFinder.find(this, R.id.titleView);
        this.iconView = (ImageView) ViewFinder.find(this, R.id.iconView);
        this.quantityView = (TextView) ViewFinder.find(this, R.id.quantityView);
        this.choiceView = (CheckBox) ViewFinder.find(this, R.id.choiceView);
        // Resolved on first use in render, where the context-menu layout receives the current
        // item.
        this.menuLayout = Checks.lazy(new IndexedFunction(21, this));
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
        // Unlike the base default these rows take clicks, and the check box reports changes to a
        // CheckChangeListener given the component and this holder.
        setClickEnabled(true);
        choiceView.setOnCheckedChangeListener(new CheckChangeListener(context, this, 2));
    }

    @Override
    public final void bind(HolderTask visitor, ListPayload payload) {
        Checks.checkNotNullParameter(visitor, "visitor");
        FileItemBase boundItem = visitor.item;
        // The task must carry an item before binding; an unset item ends in an exception.
        if (boundItem == null) {
            Checks.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        item = (FileItem) boundItem;
        // A null payload, or one with no changes, means a full render.
        if (payload != null && !payload.changes.isEmpty()) {
            bindPayload(payload);
        }
        else {
            render();
        }
    }

    @Override
    public void render() {
        FileItem item = (FileItem) getItem();
        ToolsManager manager = item.folder;

        // Icon and description
        String imageDescription = manager.file.getPath();
        ImageView image = iconView;
        image.setContentDescription(imageDescription);

        // Title
        TextView title = titleView;
        Checks.checkNotNullParameter(title, "nameView");
        TextSegment styledName = item.cachedFormat;
        // A cached styled name is shown as spanned text; without one the title falls back to the
        // plain file path.
        if (styledName != null) {
            Object value = styledName.styled.getValue();
            Checks.checkNotNullExpressionValue(value, "getValue(...)");
            title.setText((Spanned) value);
        }
        else {
            title.setText(manager.file.getPath());
        }

        // Quantity
        ArrayList parents = manager.parents;
        // The quantity is the number of parents held by the item's folder; for example, three
        // entries show "3".
        var quantity = String.valueOf(parents.size());
        quantityView.setText(quantity);

        // Icon
        FileNode node = (FileNode) CollectionsKt.firstOrNull(parents);
        HomeComponent component = context;
        // The first parent supplies the thumbnail; with no parents the icon is cleared, so a
        // recycled row keeps no old image.
        if (node != null) {
            BaseFileListFragment fragment = (BaseFileListFragment) component.getHost();
            fragment.getClass();
            ImageLoader.load(image, node, fragment, 28);
        }
        else {
            ImageLoader.clear(image);
        }

        // States colors
        for (View view : (ArrayList<View>) getTintViews()) {
            if (item.isSupported) {
                // The alpha check skips dimming a view that is already at half opacity.
                if (view.getAlpha() != 0.5f) {
                    FileUtils.dim(view);
                    view.setAlpha(0.5f);
                }
            }
            else {
                FileUtils.undim(view);
            }
        }

        // Context menu
        ((ContextMenuConstraintLayout) menuLayout.getValue()).getCmInfo().item = getItem();

        // View mode
        boolean isGrid = ((BaseFileListFragment) component.getHost()).getViewModel().isGridMode();
        View itemView = this.itemView;
        CheckBox choiceView = this.choiceView;
        // In grid mode the row gets no context-menu listener and shows its check box; in list mode
        // the fragment builds the context menu and the check box is gone (8 is View.GONE).
        if (isGrid) {
            ((BaseFileListFragment) component.getHost()).getClass();
            itemView.setOnCreateContextMenuListener(null);
            choiceView.setVisibility(0);
            // setChecked calls the change listener only when the new state differs from the
            // current one.
            choiceView.setChecked(item.selected);
        }
        else {
            BaseFileListFragment fragment = (BaseFileListFragment) component.getHost();
            fragment.getClass();
            itemView.setOnCreateContextMenuListener(fragment);
            choiceView.setVisibility(8);
        }
    }

    @Override
    public final void onClick() {
        HomeComponent component = context;

        boolean isGrid = ((BaseFileListFragment) component.getHost()).getViewModel().isGridMode();
        if (isGrid) {
            // Trigger CheckChangeListener
            this.choiceView.toggle();
        }
        else {
            // In list mode the filter preference is set to false, the item's folder file becomes
            // the selected folder, and the navigator target refreshes its content.
            HomeController controller = component.getController();
            FileItem item = (FileItem) getItem();
            HomePresenter presenter = (HomePresenter) controller;
            presenter.getClass();
            HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getHost()).getViewModel();
            viewModel.getClass();
            SettingsHolder browseState = viewModel.settings;
            browseState.setSettingValue((ExtendedCounterState) browseState.filterPreference.getValue(), Boolean.FALSE);
            browseState.selectFolder(item.folder.file);
            presenter.getScreen().getNavigator().target.refreshContent();
        }
    }

    @Override
    public final void onRecycle() {
        // Clears the icon through ImageLoader before the holder is reused.
        ImageLoader.clear(iconView);
    }

    public abstract ArrayList getTintViews();
}
