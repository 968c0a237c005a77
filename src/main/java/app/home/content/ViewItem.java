/*
 * Base list row that records the ViewType used to draw it.
 */
package app.home.content;

import app.list.ListItem;

public abstract class ViewItem implements ListItem {

    public final ViewType viewType;

    public ViewItem(ViewType viewType) {
        this.viewType = viewType;
    }
}
