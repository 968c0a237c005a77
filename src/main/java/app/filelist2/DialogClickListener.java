/*
 * Positive-button handler shared by several confirm dialogs, where the action code decides both
 * how fragment and data are cast and what runs. Code 0 deletes a List of FileNode for
 * FileListFragment, 1 opens storage access for a StorageRootInfo, and 2 and 3 delete selected
 * entries in two other list fragments. Any other code deletes a single viewer item after stopping
 * its playback. The dialog and button index are never read, and an action whose fragment or data
 * has another type fails with ClassCastException.
 */
package app.filelist2;

import kotlin.collections.CollectionsKt;
import android.content.DialogInterface;

import tasks.ActionCallback;
import batch.CountBatch;
import app.browse.FileActionController;
import com.dravavel.fileall.suite.app.AbsFragment;
import compat.VersionCheck;
import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.Linkable;
import app.filebrowser.FileItem;
import app.filebrowser.FolderState;
import app.filebrowser.HomeController;
import app.filebrowser.HomePresenter;
import app.filebrowser.HomeViewModel;
import static app.list.BaseFileListFragment.flagNone;
import kotlin.jvm.internal.Intrinsics;
import app.filelist3.BaseFileListFragment;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListController;
import app.filelist.ui.FileListItem;
import tasks.DeleteRunner;
import playback.MusicServiceBridge;
import playback.PlaybackController;
import media.player.MediaSessionPlayer;
import app.player2.PlayerController;
import app.datastore.TaskDispatcher;
import app.storage.StorageRootInfo;
import tasks.ViewFinder;
import app.player.PlayerMvp;
import app.media.player.MediaPresenter;
import app.player.ViewerFragment;
import app.ads2.ViewerItem;
import viewmodel.CountViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Picks the onClick branch; data must have the type that branch casts to (a List, a
	 * StorageRootInfo or a ViewerItem).
	 */
	public final int action;
	public final AbsFragment fragment;
	public final Object data;
	
	public DialogClickListener(AbsFragment fragment, Object data, int action) {
		this.action = action;
		this.fragment = fragment;
		this.data = data;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int i = this.action;
		Object item = this.data;
		AbsFragment fragment = this.fragment;
		switch(i) {
			case 0:
				{
					FileListFragment fragment1 = (FileListFragment)fragment;
					List files = (List)item;
					int i1 = FileListFragment.initialTab;
					Intrinsics.checkNotNullParameter(fragment1, "this$0");
					Intrinsics.checkNotNullParameter(files, "$files");
					FileActionController controller = fragment1.getHolder().controller;
					controller.getClass();
					// Each file gets its own count view model for its resolved folder and its own
					// DeleteRunner loaded on the fragment; nothing batches them, and an empty list
					// does nothing.
					for(FileNode file : (List<FileNode>)files) {
						AppState view = controller.view;
						DirectoryNode folder = view.fragment.getViewModel().storageManager.resolveFolder(file);
						FileListFragment fragment2 = view.fragment;
						CountViewModel count = fragment2.getViewModel().fileOptionManager.createCount(file, folder);
						new DeleteRunner(count, fragment2).load(fragment2);
					}
					return;
				}
			case 1:
				{
					FileListFragment fragment1 = (FileListFragment)fragment;
					StorageRootInfo storage = (StorageRootInfo)item;
					int i2 = FileListFragment.initialTab;
					Intrinsics.checkNotNullParameter(fragment1, "this$0");
					Intrinsics.checkNotNullParameter(storage, "$storage");
					fragment1.getHolder().controller.openStorageAccess(storage);
					return;
				}
			case 2:
				{
					BaseFileListFragment listFragment = (BaseFileListFragment)fragment;
					List list1 = (List)item;
					int i3 = BaseFileListFragment.DEFAULT_MODE;
					Intrinsics.checkNotNullParameter(listFragment, "this$0");
					Intrinsics.checkNotNullParameter(list1, "$items");
					FileListController controller1 = (FileListController)listFragment.getPresenter().getDelegate();
					controller1.getClass();
					Iterable iterable = (Iterable)list1;
					// Pre-sized to the list's size when it is a Collection, otherwise to 10.
					ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
					for(FileListItem fileListItem : (Iterable<FileListItem>)iterable) {
						arrayList.add(fileListItem.file);
					}
					// On API 30 and above, pendingFiles is cleared, and each count joins one
					// CountBatch and its runner carries an ActionCallback. The batch gets a
					// TaskDispatcher and is then started. Older versions get one plain
					// DeleteRunner per file.
					if(VersionCheck.isAtLeast(30)) {
						FileBrowserViewModel viewModel = ((BaseFileListFragment)controller1.getComponentHolder().getFragment()).getViewModel();
						viewModel.pendingFiles.clear();
						CountBatch batch = new CountBatch();
						for(FileNode file2 : (ArrayList<FileNode>)arrayList) {
							DirectoryNode folder = viewModel.storageManager.getStorageFolder(file2);
							CountViewModel count = viewModel.fileOptionManager.createCount(file2, folder);
							batch.add(count);
							DeleteRunner countLoader = new DeleteRunner(count, controller1.getComponentHolder().getFragment(), new ActionCallback(controller1, 4, viewModel));
							BaseFileListFragment target = (BaseFileListFragment)controller1.getComponentHolder().getFragment();
							target.getClass();
							countLoader.load(target);
						}
						BaseFileListFragment target1 = (BaseFileListFragment)controller1.getComponentHolder().getFragment();
						target1.getClass();
						// The batch is hooked to the fragment with its dispatcher before
						// batch.start below, so that hook exists when the batch begins.
						ViewFinder.execute(batch, target1, new TaskDispatcher(viewModel, 12, controller1));
						BaseFileListFragment target2 = (BaseFileListFragment)controller1.getComponentHolder().getFragment();
						target2.getClass();
						batch.start(target2);
					}
					else {
						// Below API 30 there is no batch and no callback, so each file's delete
						// runs and reports on its own.
						for(FileNode file : (ArrayList<FileNode>)arrayList) {
							DirectoryNode folder = ((BaseFileListFragment)controller1.getComponentHolder().getFragment()).getViewModel().storageManager.getStorageFolder(file);
							CountViewModel count = ((BaseFileListFragment)controller1.getComponentHolder().getFragment()).getViewModel().fileOptionManager.createCount(file, folder);
							DeleteRunner countLoader1 = new DeleteRunner(count, controller1.getComponentHolder().getFragment());
							BaseFileListFragment target = (BaseFileListFragment)controller1.getComponentHolder().getFragment();
							target.getClass();
							countLoader1.load(target);
						}
					}
					return;
				}
			case 3:
				{
					app.list.BaseFileListFragment homeFragment = (app.list.BaseFileListFragment)fragment;
					List list2 = (List)item;
					int i4 = flagNone;
					Intrinsics.checkNotNullParameter(homeFragment, "this$0");
					Intrinsics.checkNotNullParameter(list2, "$items");
					HomeController controller = (HomePresenter)homeFragment.getPresenter().getDelegate();
					controller.getClass();
					// Gathers the parents of every entry's folder, and those FileNodes, not the
					// entries, are what get deleted. A parent shared by two entries is added
					// twice, since ArrayList keeps duplicates.
					ArrayList arrayList1 = new ArrayList<>();
					// Each entry is queued in pendingItems as a FolderState before any delete
					// starts.
					for(FileItem entry : (List<FileItem>)list2) {
						((app.list.BaseFileListFragment)controller.getScreen().getFragment()).getViewModel().pendingItems.add(new FolderState(entry));
						arrayList1.addAll(entry.folder.parents);
					}
					HomeViewModel homeViewModel3 = ((app.list.BaseFileListFragment)controller.getScreen().getFragment()).getViewModel();
					// selectedItems is emptied only after the entries were read from list2, so
					// clearing it cannot shrink the work.
					homeViewModel3.selectedItems.clear();
					CountBatch batch = new CountBatch();
					for(FileNode fileNode : (ArrayList<FileNode>)arrayList1) {
						DirectoryNode folder = homeViewModel3.storageManager.getStorageFolder(fileNode);
						CountViewModel count = homeViewModel3.fileOptionManager.createCount(fileNode, folder);
						batch.add(count);
						DeleteRunner countLoader2 = new DeleteRunner(count, controller.getScreen().getFragment(), new ActionCallback(controller, 5, homeViewModel3));
						app.list.BaseFileListFragment target = (app.list.BaseFileListFragment)controller.getScreen().getFragment();
						target.getClass();
						countLoader2.load(target);
					}
					app.list.BaseFileListFragment target1 = (app.list.BaseFileListFragment)controller.getScreen().getFragment();
					target1.getClass();
					// As in the API 30 branch, the batch is hooked to the fragment with its
					// TaskDispatcher before batch.start runs.
					ViewFinder.execute(batch, target1, new TaskDispatcher(homeViewModel3, 14, controller));
					app.list.BaseFileListFragment target2 = (app.list.BaseFileListFragment)controller.getScreen().getFragment();
					target2.getClass();
					batch.start(target2);
					return;
				}
			default:
				{
					ViewerFragment viewerFragment = (ViewerFragment)fragment;
					ViewerItem viewerItem = (ViewerItem)item;
					int i5 = ViewerFragment.initialPosition;
					Intrinsics.checkNotNullParameter(viewerFragment, "this$0");
					Intrinsics.checkNotNullParameter(viewerItem, "$item");
					MediaPresenter viewerController = viewerFragment.getViewModel().bridge;
					viewerController.getClass();
					FileNode file = viewerItem.getFile();
					// A Linkable file that equals the bridge's current audio is stopped through
					// the transport controls, but only if the playback controller is connected.
					boolean isAudio = file instanceof Linkable;
					PlayerMvp view = viewerController.view;
					if(isAudio) {
						MediaSessionPlayer holder = view.fragment.getPlayerViewModel().getPlayer();
						Linkable audio = (Linkable)file;
						MusicServiceBridge defaultPlayerAdapter = (MusicServiceBridge)holder;
						defaultPlayerAdapter.getClass();
						Intrinsics.checkNotNullParameter(audio, "audio");
						if(Intrinsics.areEqual(defaultPlayerAdapter.currentAudio, audio)) {
							PlaybackController playerController = ((MusicServiceBridge)view.fragment.getPlayerViewModel().getPlayer()).playerHolder;
							if(playerController.isConnected()) {
								playerController.getTransportControls2().stop();
							}
						}
					}
					// An AudioItem equal to the player controller's current item stops the player
					// as well; a file can pass both checks.
					if(file instanceof AudioItem) {
						PlayerController playerController2 = view.getPlayerController();
						AudioItem video = (AudioItem)file;
						PlayerController videoPlayer = playerController2;
						videoPlayer.getClass();
						Intrinsics.checkNotNullParameter(video, "video");
						if(Intrinsics.areEqual(videoPlayer.currentItem, video)) {
							viewerController.stopPlayer();
						}
					}
					// Deletion is requested whether or not anything was playing, using the file's
					// storage folder from the player view model.
					viewerController.requestDelete(file, view.fragment.getPlayerViewModel().storageManager.getStorageFolder(file), true);
					return;
				}
		}
	}
}
