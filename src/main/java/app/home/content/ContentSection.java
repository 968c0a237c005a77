/*
 * View model for the home content list. items holds the rows as drawn, and selectedItems holds the
 * ContentItem rows among which one is selected. tryChange moves the selected flag, records the
 * choice in settings and reports which row positions changed.
 */
package app.home.content;

import androidx.annotation.Nullable;
import kotlin.collections.CollectionsKt;

import core.App;

import adapter.ContentEvent;
import adapter.ListRemove;
import app.settings2.SettingsHolder;
import app.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentSection extends BaseViewModel {

    public final SettingsHolder settings;

    public ContentSection() {
        settings = App.get().getToolsModule();
    }

    public boolean loading;

    /**
     * The lambda builds a HashMap with each of the fifteen ContentType entries in ALL as a key
     * mapped to null; keys match by identity, because ContentType does not override equals.
     */
    public final kotlin.Lazy lazyItems = range.Checks.lazy(() -> {

        Map<ContentType, ContentItem> map = new HashMap<>();

        for (ContentType type: ContentType.ALL) {
            map.put(type, null);
        }

        return map;
    });

    public final ArrayList<ViewItem> items = new ArrayList<>();
    public final ArrayList<ContentItem> selectedItems = new ArrayList<>();
    public final ArrayList<ContentItem> hiddenItems = new ArrayList<>();

    public final ArrayList<ContentItem> archivedItems = new ArrayList<>();
    public final ArrayList<ContentItem> recentItems = new ArrayList<>();

    public final DividerItem divider = new DividerItem();

    public final void addItems(ArrayList<ViewItem> toAdd) {
        for (ViewItem item: toAdd) {
            items.add(item);
            // The same divider instance follows every row. So adding four rows makes items hold
            // eight entries, with the rows at 0, 2, 4 and 6.
            items.add(divider);
        }
    }

    /**
     * Returns a ListRemove event for the old and new selection rows, each only if the row is in
     * items; an already selected item returns the shared empty list.
     */
    List<ContentEvent> tryChange(ContentItem item) {
        List<ContentEvent> events = CollectionsKt.emptyList();

        if (!item.selected) {

            events = new ArrayList<>();

            ContentItem previous = getSelectedItem();

            // On the first selection there is no previous row, and only the new row's event is
            // produced.
            if (previous != null) {

                previous.selected = false;

                // indexOf matches by identity here, since neither ContentItem nor ViewItem
                // overrides equals. For example, switching from the row at 2 to the row at 6
                // yields events for 2 and then 6.
                int i = items.indexOf(previous);
                if (i != -1) {
                    events.add(new ListRemove(previous, i, null));
                }
            }

            settings.changeCurrentSelection(item.type);
            item.selected = true;

            int i = items.indexOf(item);
            if (i != -1) {
                events.add(new ListRemove(item, i, null));
            }
        }
        return events;
    }

    /**
     * Returns the first flagged row in selectedItems, or null when none is flagged.
     */
    @Nullable ContentItem getSelectedItem() {
        for (ContentItem item: selectedItems) {
            if (item.selected) {
                return item;
            }
        }
        return null;
    }
}
