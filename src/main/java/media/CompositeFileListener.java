/*
 * Fans listener calls out to child listeners kept in the collection behind listeners.A, inherited
 * from BaseFileListener. Each method first copies the matching children into a new list and then
 * calls them, so a child that changes the collection while handling a call does not disturb the
 * loop. Item additions and removals go only to nested CompositeFileListener children, while
 * refresh, selection, message and loading calls go to every FileListener child. The last four
 * methods pass their arguments straight on to those calls.
 */
package media;

import android.support.v4.media.session.l0_2;

import app.filebrowser2.FileItem;
import app.filebrowser2.SelectableItem;

import filelist.FileListener;

import java.util.ArrayList;
import java.util.Collection;

import listener.BaseFileListener;
import listener.FileListenerEntry;

import range.Checks;

/**
 * Composite {@link FileListener} that forwards all callbacks
 * to a collection of child listeners.
 */
public final class CompositeFileListener
		extends BaseFileListener
		implements FileListener, FileListenerEntry {
	
	/**
	 * Creates a new composite file listener instance.
	 */
	public CompositeFileListener() {
		super(new l0_2(14));
	}
	
	public final void onItemAdded(SelectableItem item) {
		Checks.requireNonNull(item, "item");
		// Only nested composites receive additions, and each one forwards in turn to its own
		// composites, so the item travels down the tree of composites and plain FileListener
		// children never see it. The item is checked non-null here and again at each level.
		ArrayList<CompositeFileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof CompositeFileListener) {
				listeners.add((CompositeFileListener) child);
			}
		}
		for (CompositeFileListener listener : listeners) {
			listener.onItemAdded(item);
		}
	}

	public final void onItemRemoved(SelectableItem item) {
		Checks.requireNonNull(item, "item");
		// Removal follows the same path as onItemAdded: composite children only, with a snapshot
		// taken before dispatch.
		ArrayList<CompositeFileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof CompositeFileListener) {
				listeners.add((CompositeFileListener) child);
			}
		}
		for (CompositeFileListener listener : listeners) {
			listener.onItemRemoved(item);
		}
	}

	@Override
	public void refresh() {
		ArrayList<FileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof FileListener) {
				listeners.add((FileListener) child);
			}
		}
		for (FileListener listener : listeners) {
			listener.refresh();
		}
	}

	@Override
	public void onItemSelected(FileItem item) {
		// There is no null check on item, unlike onItemAdded, so a null item reaches every
		// FileListener child as is.
		ArrayList<FileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof FileListener) {
				listeners.add((FileListener) child);
			}
		}
		for (FileListener listener : listeners) {
			listener.onItemSelected(item);
		}
	}

	@Override
	public void clearSelection() {
		ArrayList<FileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof FileListener) {
				listeners.add((FileListener) child);
			}
		}
		for (FileListener listener : listeners) {
			listener.clearSelection();
		}
	}

	@Override
	public void showMessage(String message) {
		ArrayList<FileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof FileListener) {
				listeners.add((FileListener) child);
			}
		}
		for (FileListener listener : listeners) {
			listener.showMessage(message);
		}
	}

	@Override
	public void setLoadingState(boolean isLoading, boolean force) {
		ArrayList<FileListener> listeners = new ArrayList<>();
		for (Object child : (Collection<?>) this.listeners.A) {
			if (child instanceof FileListener) {
				listeners.add((FileListener) child);
			}
		}
		for (FileListener listener : listeners) {
			listener.setLoadingState(isLoading, force);
		}
	}

	/** showMessage, as the FILE tab's search sends its query to the folder pages. */
	public final void filter(String query) {
		showMessage(query);
	}

	/** setLoadingState, as the FILE tab's controller (un)flags the pages' files. */
	public final void refresh(boolean flagged, boolean currentFolderOnly) {
		// Arguments pass through in order: flagged becomes isLoading and currentFolderOnly becomes
		// force.
		setLoadingState(flagged, currentFolderOnly);
	}

	/** onItemSelected, as the FILE tab's controller flags a row its task works on. */
	public final void refreshItem(FileItem item) {
		onItemSelected(item);
	}

	/** onItemSelected, as a finished compress task selects its row again. */
	public final void select(SelectableItem item) {
		// The cast throws ClassCastException when the item is a SelectableItem but not a FileItem;
		// a null item passes the cast and reaches onItemSelected.
		onItemSelected((FileItem) item);
	}
}
