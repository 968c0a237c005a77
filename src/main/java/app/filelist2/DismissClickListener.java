/*
 * Dialog button listener that only closes its dialog. Every action code, including ones outside 0
 * to 6, ends in the same dismiss.
 */
package app.filelist2;

import android.content.DialogInterface;

import app.filelist3.BaseFileListFragment;
import app.player.ViewerFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final int action;
	
	public DismissClickListener(int i) {
		this.action = i;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DialogInterface dialogInterface = dialog;
		// The cases differ only in which static field they read; each one dismisses the dialog,
		// and which is never used.
		switch(this.action) {
			case 0:
				{
					int i = FileListFragment.initialTab;
					dialogInterface.dismiss();
					break;
				}
			case 1:
				{
					int i2 = FileListFragment.initialTab;
					dialogInterface.dismiss();
					break;
				}
			case 2:
				{
					int i3 = FileListFragment.initialTab;
					dialogInterface.dismiss();
					break;
				}
			case 3:
				{
					int i4 = FileListFragment.initialTab;
					dialogInterface.dismiss();
					break;
				}
			case 4:
				{
					int i5 = FileListFragment.initialTab;
					dialogInterface.dismiss();
					break;
				}
			case 5:
				{
					int i6 = BaseFileListFragment.DEFAULT_MODE;
					dialogInterface.dismiss();
					break;
				}
			case 6:
				{
					int i7 = app.list.BaseFileListFragment.flagNone;
					dialogInterface.dismiss();
					break;
				}
			default:
				{
					int i8 = ViewerFragment.initialPosition;
					dialogInterface.dismiss();
					break;
				}
		}
	}
}
