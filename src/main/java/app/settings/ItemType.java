/*
 * Row kind that pairs an index with the layout resource for that row; MenuItem2, DividerItem and
 * SpacerItem (which uses DIVIDER_GROUP) each pick one of these four constants.
 */
package app.settings;

import com.dravavel.fileall.R;

import viewer.EnumErrorFactory;

public final class ItemType {
    public static final EnumErrorFactory spanSpec = new EnumErrorFactory(21, 0);

    public final int layoutRes;
    public final int index;

    public ItemType(int index, int layoutRes) {
        this.index = index;
        this.layoutRes = layoutRes;
    }

    public static final ItemType MAIN_ITEM = new ItemType(0, R.layout.main_all_item);
    public static final ItemType MAIN_GROUP = new ItemType(1, R.layout.main_all_group);
    public static final ItemType DIVIDER_ITEM = new ItemType(2, R.layout.item_divider);
    public static final ItemType DIVIDER_GROUP = new ItemType(3, R.layout.group_divider);
    /**
     * The order here differs from index order: VALUES[1] is DIVIDER_ITEM, whose index is 2.
     */
    public static final ItemType[] VALUES = {MAIN_ITEM, DIVIDER_ITEM, MAIN_GROUP, DIVIDER_GROUP};

}
