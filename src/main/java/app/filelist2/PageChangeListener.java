package app.filelist2;

import app.pages.PagerItem;
import app.util.tasks.PageChangeCallback;

public final class PageChangeListener extends PageChangeCallback {
   public final FileListFragment fragment;

   public PageChangeListener(FileListFragment fragment) {
      this.fragment = fragment;
      super();
   }

   /**
    * Forwards the page at this position to the controller. The adapter's item list must have the
    * same order and size as the pager's pages, or get() throws.
    */
   @Override
   public final void onPageSelected(int position) {
      FileListFragment host = this.fragment;
      PagerItem page = (PagerItem) ((PagerStateAdapter) host.pagerAdapter.getValue()).items.get(position);
      host.getHolder().controller.select(page);
   }
}
