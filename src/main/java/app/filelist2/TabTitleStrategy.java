/*
 * Supplies TabLayoutMediator with each tab's text, taken from the pager adapter's item list.
 */
package app.filelist2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import items.TitledItem;

/**
 * Titles the FILE tab's tabs: each tab shows the title of the page entry at its position (the
 * storage list first, then one folder per level).
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final FileListFragment fragment;

    public TabTitleStrategy(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The list is read when the tab is configured, so the position must be within the
        // adapter's current items, and each item must be a TitledItem.
        TitledItem item = (TitledItem) fragment.getPagerAdapter().items.get(position);
        tab.setText(item.getTitle());
    }
}
