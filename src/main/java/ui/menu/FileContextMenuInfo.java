package ui.menu;

import android.view.ContextMenu;

import app.list.ListItem;

/**
 * Menu info that carries the file a context menu was opened for; item is filled in after
 * creation.
 */
public final class FileContextMenuInfo
implements ContextMenu.ContextMenuInfo {
    public ListItem item;
}
