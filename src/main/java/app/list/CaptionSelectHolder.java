/*
 * Renders a selectable file entry in one of two shapes chosen by viewType. A viewType of 1 uses
 * the folder list layout with a hidden divider and a caption whose text follows the sort order.
 * Other values use the folder grid layout, where the caption and divider slots hold a check-box
 * background and a check foreground. render first draws the shared parts through
 * SelectableItemHolder and then the parts for its shape, and getTintViews adds the caption to the
 * dimmed views only in the list shape.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import action.ItemAction;

import com.dravavel.fileall.R;

import app.filebrowser.FileItem;
import app.filebrowser.HomeComponent;
import app.filebrowser.LayoutMode;

import text.styled.DateTimeFormatter;

import image.ImageLoader;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import range.Checks;

import app.sort.SortType;

import ui.ViewFinder;

import viewer.EnumErrorFactory;

public final class CaptionSelectHolder extends SelectableItemHolder {
    public final int viewType;
    /**
     * Filled by a field initializer, which runs after the base constructor has inflated the row;
     * the grid branch of the constructor replaces it with a check box.
     */
    public TextView captionView = (TextView) ViewFinder.find(this, R.id.captionView);
    public final View dividerView;

    public CaptionSelectHolder(RecyclerView parent, HomeComponent context, int viewType) {
        // viewType 1 selects the list layout; every other value selects the grid layout.
        super(viewType != 1 ? LayoutMode.FOLDER_GRID : LayoutMode.FOLDER_LIST, parent, context);
        this.viewType = viewType;
        if (viewType != 1) {
            Checks.checkNotNullParameter(parent, "parent");
            Checks.checkNotNullParameter(context, "context");
            this.captionView = (CheckBox) ViewFinder.find(this, R.id.choiceBackgroundView);
            this.dividerView = ViewFinder.find(this, R.id.iconCheckForegroundView);
        }
        else {
            Checks.checkNotNullParameter(parent, "parent");
            Checks.checkNotNullParameter(context, "context");
            View dividerView = ViewFinder.find(this, R.id.dividerView);
            this.dividerView = dividerView;
            boolean isVisible = false;
            // In the list shape the divider stays hidden.
            ImageLoader.setVisible(dividerView, isVisible);
        }
    }

    @Override
    public final void render() {
        // render switches on viewType: 0 draws the grid selection state, and every other value
        // takes the caption branch.
        int itemViewType = viewType;
        TextView caption = captionView;
        HomeComponent context = this.context;
        switch (itemViewType) {
            case 0: {
                super.render();
                FileItem item = (FileItem) getItem();
                boolean isGrid = ((BaseFileListFragment) context.getHost()).getViewModel().isGridMode();
                View divider = dividerView;
                // With grid mode on, the check background is shown (0 is View.VISIBLE) and the
                // foreground only for a selected item (8 is View.GONE); for example, a selected
                // item shows both and an unselected one only the background.
                if (isGrid) {
                    // In this layout the caption slot holds the choice background check box
                    CheckBox choice = (CheckBox) caption;
                    int visibility = 0;
                    choice.setVisibility(visibility);

                    int selectedVisibility = item.selected ? 0 : 8;
                    divider.setVisibility(selectedVisibility);

                    choice.setChecked(item.selected);
                }
                else {
                    // Outside grid mode both the check box and the foreground view are hidden.
                    int visibility = 8;
                    ((CheckBox) caption).setVisibility(visibility);
                    int selectedVisibility = visibility;
                    divider.setVisibility(selectedVisibility);
                }
                return;
            }
            default: {
                super.render();

                FileItem item = (FileItem) getItem();
                ItemAction action = new ItemAction(this, 13, item);
                Fragment host = (BaseFileListFragment) context.getHost();
                host.getClass();
                Context hostContext = host.requireContext();
                SortType sortType = ((BaseFileListFragment) context.getHost()).getViewModel().getSortType();
                EnumErrorFactory errorFactory = SortType.Companion;

                // Name and quantity sorts leave the caption to the ItemAction built for this
                // holder and item.
                if (Checks.areEqual(sortType, SortType.BY_NAME)) {
                    action.invoke();
                }
                else if (Checks.areEqual(sortType, SortType.BY_QUANTITY)) {
                    action.invoke();
                }
                else if (Checks.areEqual(sortType, SortType.BY_FILE_SIZE)) {
                    String cachedName = item.cachedLabel;
                    if (cachedName == null) {
                        // The folder's counted size is cached as text on the item so it is
                        // formatted only once.
                        long time = item.folder.file.getCache().size;
                        // Long.MIN_VALUE marks an unknown size, shown as "...".
                        if (time == Long.MIN_VALUE) {
                            cachedName = "...";
                        }
                        else {
                            cachedName = ImageLoader.format(time, hostContext);
                        }
                        item.cachedLabel = cachedName;
                    }
                    caption.setText(cachedName);
                }
                else if (Checks.areEqual(sortType, SortType.BY_DATE_MODIFIED)) {
                    // Date sorting formats the item's date with the DateTimeFormatter held by the
                    // fragment's toolbarLazy.
                    DateTimeFormatter formatter = (DateTimeFormatter) ((BaseFileListFragment) context.getHost()).toolbarLazy.getValue();
                    caption.setText(item.formatDate(formatter));
                }
                else {
                    // Path sorting shows the name from viewModeHelper; a sort type outside the
                    // five handled ones throws the factory's unexpected error.
                    if (!Checks.areEqual(sortType, SortType.BY_PATH)) {
                        throw errorFactory.unexpected();
                    }
                    caption.setText(item.viewModeHelper.name);
                }
                return;
            }
        }
    }

    @Override
    public final ArrayList getTintViews() {
        TextView titleView = this.titleView;
        ImageView iconView = this.iconView;
        TextView quantityView = this.quantityView;

        int viewType = this.viewType;
        switch (viewType) {
            // Only the list shape adds the caption, so it is dimmed together with the title, icon
            // and quantity.
            case 1: {
                ArrayList views = CollectionsKt.arrayListOf(new View[]{titleView, iconView, quantityView});

                // Add extra
                views.add(captionView);
                return views;
            }
            default:
                return CollectionsKt.arrayListOf(new View[]{titleView, iconView, quantityView});
        }
    }
}
