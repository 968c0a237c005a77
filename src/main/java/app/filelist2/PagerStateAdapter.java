/*
 * ViewPager2 adapter whose pages mirror the items list: a StorageItem position gets a
 * StorageFragment and any other gets a FileDirFragment. Each page learns its position from the
 * arg_position argument. Page identity is each TitledItem's id, which getItemId and containsItem
 * report, so the adapter can keep or drop page fragments when items change.
 */
package app.filelist2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.browser.FileDirFragment;
import kotlin.jvm.internal.Intrinsics;
import app.list.ListItem;
import items.TitledItem;
import storagelist.StorageFragment;
import app.storageitems.StorageItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class PagerStateAdapter extends FragmentStateAdapter implements mvp.FileView {
	/**
	 * Every element must be a TitledItem, because ids are read by cast; createFragment also casts
	 * each element to ListItem.
	 */
	public final ArrayList items;
	/** Set once the pages were first filled; until then a storage to open waits in pendingStorage. */
	public boolean ready;
	public app.storage.StorageRootInfo pendingStorage;
	
	public PagerStateAdapter(FileListFragment fragment) {
		super(fragment);
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		this.items = new ArrayList();
	}
	
	@Override
	public final Fragment createFragment(int position) {
		Fragment fragment;
		boolean it = (ListItem)this.items.get(position) instanceof StorageItem;
		if(it) {
			fragment = new StorageFragment();
		}
		else {
			fragment = new FileDirFragment();
		}
		Bundle arguments = new Bundle();
		arguments.putInt("arg_position", position);
		fragment.setArguments(arguments);
		return fragment;
	}
	
	/**
	 * Linear scan comparing ids: true on the first match, false when none matches or the list is
	 * empty.
	 */
	@Override
	public final boolean containsItem(long itemId) {
		Iterator iterator = this.items.iterator();
		while(true) {
			Object next;
			if(iterator.hasNext()) {
				next = iterator.next();
				if(((TitledItem)next).id != itemId) {
					continue;
				}
			}
			else {
				next = null;
			}
			return next != null;
		}
	}
	
	@Override
	public final int getItemCount() {
		return this.items.size();
	}
	
	@Override
	public final long getItemId(int position) {
		return ((TitledItem)this.items.get(position)).id;
	}

	/** A folder page's state (its entry and folder) at position; the storage page has none. */
	@Override
	public final presenter.PresenterState getState(int position) {
		// Out-of-range positions, negative ones included, yield null instead of throwing.
		Object item = position >= 0 && position < items.size() ? items.get(position) : null;
		return item instanceof app.filebrowser2.ItemTitleProvider
				? new app.filebrowser2.FolderListState((app.filebrowser2.ItemTitleProvider) item) : null;
	}
}
