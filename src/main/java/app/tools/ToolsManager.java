/*
 * Fills a directory node's file info and child cache. It either loads them through ViewFinder or
 * takes them from the parent of the last entry in parents. Loading is used when the caller says
 * the children are in sync, when parents is empty, or when that entry has no parent. Otherwise
 * file info comes from the parent if it is loaded and the cache from the parent if it is valid,
 * and each part that cannot be taken is loaded on its own.
 */
package app.tools;

import java.util.ArrayList;

import app.files.ChildListingNode;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.state4.ErrorFactory;
import cache.CacheDefaults;
import filemeta.ChildCache;
import viewer.EnumErrorFactory;
import kotlin.collections.CollectionsKt;
import compare.FileComparisons;
import range.Checks;
import view.ViewFinder;

public final class ToolsManager
{
	public final DirectoryNode file;
	public final ArrayList parents;

	public ToolsManager(FileNode file) {
		// A node that is not a DirectoryNode throws ClassCastException here.
		this.file = (DirectoryNode) file;
		parents = new ArrayList();
	}

	public static void reset(ToolsManager manager) {
		// Passing false means reset still takes data from the parent whenever parents is
		// non-empty.
		manager.updateFromTools(false, new ErrorFactory(7), new EnumErrorFactory(7));
	}

	public final void updateFromTools(boolean childrenAreInSyncWithNames, ErrorFactory toolsFile, EnumErrorFactory toolsFolder) {
		Checks.checkNotNull(toolsFile, "toolsFile");
		Checks.checkNotNull(toolsFolder, "toolsFolder");

		final DirectoryNode f = file;

		if (childrenAreInSyncWithNames)
			ViewFinder.loadFromTools(f, toolsFile, toolsFolder);
		else if (parents.isEmpty()) {
			ViewFinder.loadFromTools(f, toolsFile, toolsFolder);
		}
		else {
			// Only the most recently added entry of parents is consulted.
			// parents holds the folder's items (ParentGrouping), files as well as folders.
			final FileNode node = (FileNode) CollectionsKt.last(parents);
			// A last entry that is not a FileNode throws ClassCastException.
			final DirectoryNode parent = node.getParent();

			if (parent == null) {
				ViewFinder.loadFromTools(f, toolsFile, toolsFolder);
			}
			else {
				if (parent.getFileInfo().loaded) {
					f.getFileInfo().copyFrom(parent.getFileInfo());
				} else {
					ViewFinder.loadFileInfo(f, toolsFile);
				}

				if (parent.getCache().valid) {
					final ChildCache s = f.getCache();
					final ChildCache s2 = parent.getCache();
					s.getClass();
					Checks.checkNotNull(s2, "copy");
					// Children and names are taken only when both caches refer to the same file;
					// otherwise the exception is thrown and neither field changes.
					if (!FileComparisons.isSameFile(s, s2.file)) {
						CacheDefaults.INSTANCE.getClass();
						throw new IllegalArgumentException("should not copy data from different file");
					}

					s.children = s2.children;
					s.names = s2.names;
				}
				else {
					ViewFinder.loadFolderInfo(f, toolsFolder);
				}
			}
		}
	}
}
