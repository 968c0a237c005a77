/*
 * One-argument callback bound to a HomePresenter; its id picks what it does. Id 0 reacts to a
 * preference change by refiltering the home list and syncing the hidden-files menu state. Every
 * other id reacts to a load state by showing pending dialogs once loading has finished. Both
 * branches return Unit.INSTANCE, and ObserverWrapper wraps this type so it can observe LiveData.
 */
package app.filebrowser;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import loading.LoadState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.list.BaseFileListFragment;
import adapter.ListReplace;
import app.prefs.Preference2;
import range.Checks;
import kotlin.Unit;
import com.dravavel.fileall.R;

public final class Callback1 extends Lambda implements Function1 {
   public final int id;
   public final HomePresenter fragment;

   @Override
   public final Object invoke(Object it) {
      Unit value = Unit.INSTANCE;
      int which = this.id;
      HomePresenter presenter = this.fragment;
      switch (which) {
         case 0:
            Preference2 pref = (Preference2) it;
            // Nothing happens when cloud sync is disabled or the preference is null.
            if (presenter.cloudSync.isEnabled() && pref != null) {
               HomeViewModel viewModel = ((BaseFileListFragment) presenter.getScreen().getFragment()).getViewModel();
               // The filter is applied and the display list rebuilt before the ListReplace is
               // built, so the event carries the refreshed displayItems.
               viewModel.applyFilter(true);
               viewModel.refreshDisplayList();
               ListReplace event = new ListReplace(viewModel.displayItems);
               ((BaseFileListFragment) presenter.getScreen().getFragment()).notifyListener(event);
               BaseFileListFragment screen = (BaseFileListFragment) presenter.getScreen().getFragment();
               // A fragment with its own toolbar has the menu item updated in place. Otherwise the
               // host activity is asked to rebuild its options menu. A null toolbar or activity
               // skips the step.
               if (screen.getConfig().hasOwnToolbar) {
                  Toolbar toolbar = screen.getToolbar();
                  if (toolbar != null) {
                     Menu menu = toolbar.getMenu();
                     Checks.checkNotNullExpressionValue(menu, "getMenu(...)");
                     // The checked state is only written while the view model is in searching
                     // mode.
                     if (screen.getViewModel().searching) {
                        menu.findItem(R.id.action_show_hidden_files).setChecked(screen.getViewModel().isHideHidden());
                     }
                  }
               } else {
                  Activity activity = screen.getActivity();
                  if (activity != null) {
                     activity.invalidateOptionsMenu();
                  }
               }
            }
            return value;
         default:
            LoadState state = (LoadState) it;
            // getClass() throws NullPointerException for a null state, before the comparison runs.
            state.getClass();
            // Only LOADED shows the dialogs; every other state is ignored.
            if (Checks.areEqual(state, LoadState.LOADED)) {
               presenter.showPendingDialogs();
            }
            return value;
      }
   }

   public Callback1(HomePresenter fragment, int id) {
      // super(1) gives the Lambda an arity of one, matching invoke(Object).
      super(1);
      this.id = id;
      this.fragment = fragment;
   }
}
