package app.filelist2;

import m.k3_2;

public final class SearchQueryListener implements k3_2 {
   public final FileListFragment fragment;

   public SearchQueryListener(FileListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Both query callbacks do the same thing: store the text on the view model, then filter the
    * list with it.
    */
   @Override
   public final void a(String query) {
      AppState state = this.fragment.getHolder().controller.view;
      state.fragment.getViewModel().query = query;
      state.searchFilter.filter(query);
   }

   @Override
   public final void b(String query) {
      AppState state = this.fragment.getHolder().controller.view;
      state.fragment.getViewModel().query = query;
      state.searchFilter.filter(query);
   }
}
