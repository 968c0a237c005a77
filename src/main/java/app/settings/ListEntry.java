/*
 * Base row with a fixed ItemType for each subclass and a parent that GroupItem.addChild sets.
 */
package app.settings;

import listmodel.ListGroup;
import app.list.ListItem;

public abstract class ListEntry implements ListItem {
    public ListGroup parent;
    public final ItemType type;

    public ListEntry(ItemType itemType) {
        this.type = itemType;
    }
}
