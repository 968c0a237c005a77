/*
 * ViewPager2 adapter over the viewer's items list: the list gives the page count, each page's
 * stable id and the fragment built for each position. The page fragment is chosen by the item's
 * type, and its position is passed as "arg_position".
 */
package app.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Iterator;


import viewer.audio.AudioViewerFragment;

import app.ads2.ViewerItem;

import app.ui.viewer.ImageViewerFragment;

import imagedata.ImageItem;

import videoviewer.VideoViewerItem;

import ui.viewer.VideoViewerFragment;

import range.Checks;

import app.gesture.FileViewerFragment;

public final class PlayerPagerAdapter extends FragmentStateAdapter {
    public final ArrayList items = new ArrayList();

    public PlayerPagerAdapter(ViewerFragment fragment) {
        super(fragment);
        Checks.checkParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Stable ids come from each ViewerItem's id; FragmentStateAdapter uses them together with
        // containsItem to keep or drop page fragments when the list changes.
        return ((ViewerItem) this.items.get(i)).id;
    }

    @Override
    public final boolean containsItem(long j) {
        Object obj;
        Iterator it = this.items.iterator();
        // Linear search that stops at the first item with the id; an empty list gives false.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((ViewerItem) obj).id == j) {
                break;
            }
        }
        if (obj != null) {
            return true;
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int i) {
        ViewerItem item = (ViewerItem) this.items.get(i);
        // Checks run in order image, video, audio; any other item gets the generic file page.
        Fragment fragment = item instanceof ImageItem ? new ImageViewerFragment() : item instanceof VideoViewerItem ? new VideoViewerFragment() : item instanceof audioviewer.AudioViewerItem ? new AudioViewerFragment() : new FileViewerFragment();
        Bundle args = new Bundle();
        // The page receives only its index, not the item itself.
        args.putInt("arg_position", i);
        fragment.setArguments(args);
        return fragment;
    }
}
