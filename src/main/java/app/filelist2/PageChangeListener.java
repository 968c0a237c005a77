/*
 * When a page becomes selected, looks up the ListItem at that position in the pager adapter's
 * items and hands it to the controller as the current page.
 */
package app.filelist2;

import androidx.viewpager2.widget.ViewPager2;

import app.list.ListItem;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
   public final FileListFragment fragment;

   public PageChangeListener(FileListFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onPageSelected(int position) {
      FileListFragment host = this.fragment;
      ListItem page = (ListItem) host.getPagerAdapter().items.get(position);
      host.getHolder().controller.setCurrentPage(page);
   }
}
