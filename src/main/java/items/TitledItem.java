package items;

import app.list.ListItem;

/**
 * A page entry of the FILE tab's stack that shows a title in its tab.
 */
public abstract class TitledItem implements ListItem {
    public abstract String getTitle();
}
