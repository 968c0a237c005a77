/*
 * LiveData observer bound to a HomePresenter; its id picks the reaction. Id 0 resubmits the
 * display list after a list change, but only when sorting by path. Every other id treats the value
 * as a Boolean and then updates the presenter's refresh state.
 */
package app.filebrowser;

import androidx.lifecycle.Observer;

import app.list.BaseFileListFragment;
import range.Checks;
import app.sort.SortType;

import java.util.List;

public final class FragmentObserver implements Observer {
   public final int id;
   public final HomePresenter fragment;

   @Override
   public final void onChanged(Object it) {
      switch (id) {
         case 0:
            List items = (List)it;
            Checks.checkNotNullParameter(items, "it");
            BaseFileListFragment screen = (BaseFileListFragment)this.fragment.getScreen().getFragment();
            // path sorting depends on the list content, so resubmit it
            if (Checks.areEqual(screen.getViewModel().getSortType(), SortType.BY_PATH)) {
               screen.submitItems(screen.getViewModel().displayItems, false);
            }
            break;
         // For any id but 0 the value is unboxed as a Boolean, so a null value throws
         // NullPointerException before the refresh state is updated.
         case 1:
            ((Boolean)it).booleanValue();
            this.fragment.updateRefreshState();
            break;
         default:
            ((Boolean)it).booleanValue();
            this.fragment.updateRefreshState();
      }

   }

   public FragmentObserver(HomePresenter fragment, int id) {
      super();
      this.id = id;
      this.fragment = fragment;
   }
}
