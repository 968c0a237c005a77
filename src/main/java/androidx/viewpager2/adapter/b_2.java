/*
 * ViewPager2 callback that, on each selected page, looks up that page's item in the
 * ViewerFragment's pager adapter.
 */
package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import app.ads2.ViewerItem;
import app.player.ViewerFragment;

/**
 * The viewer's page callback (kind 2, target a ViewerFragment): the page that becomes selected
 * makes its item the current one, and the title and "i / n" subtitle follow it.
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        ViewerFragment fragment = (ViewerFragment) target;
        java.util.ArrayList items = fragment.getPagerAdapter().items;
        // A position outside the adapter's current items is ignored, which covers any position
        // once the list is empty.
        if (position < 0 || position >= items.size()) {
            return;
        }
        ViewerItem item = (ViewerItem) items.get(position);
        // The current item is set before the title and subtitle are redrawn from the same item and
        // count.
        fragment.getPlayerViewModel().currentItem.setValue(item);
        fragment.updateTitleSubtitle(item, position, items.size());
    }
}
