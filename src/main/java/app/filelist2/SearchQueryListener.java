/*
 * Forwards SearchView text to the file list: on every edit and on submit, the query is stored on
 * the view model and passed to the state's searchFilter.
 */
package app.filelist2;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
   public final FileListFragment fragment;

   public SearchQueryListener(FileListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onQueryTextSubmit(String query) {
      AppState state = this.fragment.getHolder().controller.view;
      state.fragment.getViewModel().query = query;
      state.searchFilter.filter(query);
      // Returning false leaves the SearchView's default handling of the event in place.
      return false;
   }

   @Override
   public final boolean onQueryTextChange(String query) {
      AppState state = this.fragment.getHolder().controller.view;
      state.fragment.getViewModel().query = query;
      state.searchFilter.filter(query);
      return false;
   }
}
