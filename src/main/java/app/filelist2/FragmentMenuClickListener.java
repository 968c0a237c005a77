/*
 * Toolbar menu listener that hands each clicked item to the fragment's handleToolbarItem and
 * returns its result, which tells the toolbar whether the click was consumed.
 */
package app.filelist2;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.Toolbar;

public final class FragmentMenuClickListener implements Toolbar.OnMenuItemClickListener {
	public final FileListFragment fragment;
	
	public FragmentMenuClickListener(FileListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int i = FileListFragment.initialTab;
		FileListFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		return fragment.handleToolbarItem(item);
	}
}
