/*
 * Forwards a list fragment's primary action and menu item clicks. The primary action asks the
 * controller to load more with true, and menu clicks go to the fragment's handleOptionsItem, whose
 * result is returned as whether the click was handled.
 */
package app.filelist3;

import android.view.MenuItem;

import app.filelist.ui.FileListController;

import listeners.MenuItemClickListener;
import widget.PrimaryActionListener;

import range.Checks;

public final class MenuClickListener implements PrimaryActionListener, MenuItemClickListener {

    public final BaseFileListFragment owner;

    public MenuClickListener(BaseFileListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrimaryAction() {
        int mode = BaseFileListFragment.DEFAULT_MODE;
        BaseFileListFragment frag = this.owner;

        Checks.checkParameter(frag, "this$0");
        FileListController controller = (FileListController) frag.getPresenter().getValue();
        controller.loadMore(true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int mode = BaseFileListFragment.DEFAULT_MODE;
        BaseFileListFragment frag = this.owner;

        Checks.checkParameter(frag, "this$0");
        return frag.handleOptionsItem(menuItem);
    }
}
