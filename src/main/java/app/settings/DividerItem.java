/*
 * Row with no data of its own, fixed to the DIVIDER_ITEM type.
 */
package app.settings;

public final class DividerItem extends ListEntry {
    public DividerItem() {
        super(ItemType.DIVIDER_ITEM);
    }
}
