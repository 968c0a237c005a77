/*
 * Runs one of twelve storage and media tasks, chosen by the taskType fixed at construction;
 * execute casts the incoming request to the type that branch expects and returns a matching result
 * event. The tasks merge item lists into a node map, read media, audio and image metadata, walk
 * file and folder trees, check permissions, discover primary and secondary storage roots, refresh
 * their stats, test which roots are reachable, and locate file references. Cases 2 and 5 also post
 * progress events through publishProgress before returning. Passing a request of the wrong type
 * for the chosen taskType fails at the cast with a ClassCastException.
 */
package app.media.request;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.emoji2.text.w_2;

import permissions.PermissionManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import compat.VersionCheck;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;

import kotlin.Result.Failure;
import app.logging.ErrorLogger;
import kotlin.Pair;
import kotlin.Unit;

import androidx.documentfile.provider.DocumentFile;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import app.file.request2.BaseFolderResult;
import app.file.request2.ChildRequest;
import app.file.request2.ContextFileRequest;
import app.file.request2.ContextFileResponse;
import app.file.request2.DirectoryRequest;
import app.file.request2.DirectoryResponse;
import app.file.request2.FileContext;
import app.file.request2.FileCreateRequest;
import app.file.request2.FileCreateResult;
import app.file.request2.FileInfoRequest;
import app.file.request2.FileInfoResult;
import app.file.request2.FileRequest;
import app.file.request2.FolderCallbacks;
import app.file.request2.FolderInfoResult;
import app.file.request2.FolderNodeRequest;
import app.file.request2.FolderRequest;
import app.file.request2.FolderState;
import app.file.request2.FileTreeNode;
import app.file.request2.OpenResult;
import app.file.request2.ProgressCallbacks;

import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.Node;

import finder.ViewFinder;

import images.ImageLoader;

import app.factory.StorageLoader;

import app.selnelix.NodeMap;

import filemeta.AudioInfo;
import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.Metadata;
import filemeta.Link;

import app.storage.request.StorageRequest;
import app.storage.request.StorageRequestWrapper;

import app.grid.FileRef;

import permission2.PermissionRequestMatcher;
import permission2.PermissionEvent;

import permission.Permission;
import permission.Permissions;

import range.Checks;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.state4.ErrorFactory;

import app.storage.DocumentStorage;
import app.storage.DocumentTreeStorage;
import app.storage.InternalStorage;
import app.storage.PrimaryStorage;
import app.storage.PrivateStorage;
import app.storage.RemovableStorage;
import app.storage.SafStorage;
import app.storage.SharedStorageRoot;
import app.storage.StorageHolder;
import app.storage.StorageRootInfo;
import app.storage.VolumeStorage;
import app.storage.VolumeStorage2;
import app.storage.VolumeVariantStorage;

import app.file.storage.EmptyFilter;
import app.file.storage.EmptyMatcher;
import app.file.storage.StorageContext;
import app.file.storage.StorageList;
import app.file.storage.StorageListIndex;
import app.file.storage.StorageLookup;


import usecase.UseCase;

import viewer.EnumErrorFactory;

import app.storage.virtual.NoneFolder;

import volumes.StorageVolumeUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StorageTaskRunner
  extends UseCase {

  /**
   * Selects the branch of execute: 0 through 11 are explicit cases, and any other value falls to
   * the default branch, which expects a StorageRequest.
   */
  public final int taskType;

  public StorageTaskRunner(int taskType) {
    this.taskType = taskType;
  }

  /**
   * Every branch casts first, then null-checks the request and publishProgress, even in branches
   * that never use publishProgress.
   */
  @Override // usecase.UseCase
  public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
    switch (taskType) {
      case 0: {
        CombinedRequest requestValue2 = (CombinedRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        // Concatenates the first, second and third lists in that order, so the node map sees items
        // in that order; for example lists of 2, 0 and 3 items give a 5-item list.
        ArrayList list = new ArrayList<>();
        list.addAll((Collection)requestValue2.firstList);
        list.addAll((Collection)requestValue2.secondList);
        list.addAll((Collection)requestValue2.thirdList);
        NodeMap nodeMap = EnumErrorFactory.buildNodeMap(list);
        com.bumptech.glide.c_2.D((Iterable)nodeMap.nodes.values());
        // The result keeps the request, the merged list and the map built from it.
        return new CombinedResult(requestValue2, list, nodeMap);
      }
      case 1: {
        // Reads media metadata for a linked file into its Link, creating the Link when the file
        // has none yet.
        DirectoryRequest requestValue2 = (DirectoryRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Context context = requestValue2.context;
        Checks.checkNotNullParameter(context, "context");
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Linkable linkable = requestValue2.file;
        Link linkInfo2 = linkable.getLink();
        // An existing Link is reused, so repeated requests refill the same object instead of
        // replacing it.
        if (linkInfo2 == null) {
            linkInfo2 = new Link(linkable);
        }
        // A failure in setDataSource or setRetriever is swallowed, so the Link may carry no
        // retriever data, yet it is still stored on the file and returned.
        try {
          mediaMetadataRetriever.setDataSource(context, ((Node)linkInfo2.getNode()).getUri());
          linkInfo2.setRetriever(mediaMetadataRetriever);
        } catch (Exception exception) {
          // unreadable media is skipped
        } finally {
          // The retriever is released on every path, including after a failed setDataSource.
          try {
            mediaMetadataRetriever.release();
          }
          catch (Exception exception) {
            // A failure during release is rethrown unchanged through sneakyThrow rather than
            // wrapped in another exception.
            throw StorageTaskRunner.<RuntimeException>sneakyThrow(exception);
          }
        }
        // The Link is written back on success and on failure alike.
        linkable.setLink(linkInfo2);
        return new DirectoryResponse(requestValue2, linkInfo2);
      }
      case 2: {
        // Walks the tree under the request's root breadth first, collecting Node entries into
        // ChildRequest batches that are posted as progress.
        FileRequest requestValue2 = (FileRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        w_2 throttle2 = new w_2(600L);
        // The callbacks share this ObjectRef, so replacing its element inside the loop is what the
        // final post after the loop sees.
        ObjectRef event = new ObjectRef();
        event.element = new ChildRequest(requestValue2);
        ProgressCallbacks progressCallbacks = new ProgressCallbacks(event, throttle2, publishProgress, requestValue2);
        // One file tool and one folder tool are created here and handed down to every FileContext,
        // so all nodes in the walk share them.
        ErrorFactory toolsFile = new ErrorFactory(7);
        EnumErrorFactory toolsFolder = new EnumErrorFactory(7);
        StorageRootInfo root = requestValue2.file;
        FileContext context = new FileContext(root, toolsFile, toolsFolder, progressCallbacks);
        // Level-order traversal: each outer pass handles one depth, and children found in it are
        // gathered in nextLevel for the following pass.
        List<FileContext> currentLevel = new ArrayList<>();
        List<FileContext> nextLevel = new ArrayList<>();
        currentLevel.add(context);
        boolean groupEnded = (boolean)!currentLevel.isEmpty();
        while (groupEnded) {
          nextLevel.clear();
          Iterator<FileContext> nodeRefIterator = currentLevel.iterator();
          while (nodeRefIterator.hasNext()) {
            FileContext nodeRef = nodeRefIterator.next();
            FileNode file = nodeRef.file;
            ErrorFactory fileTools = nodeRef.toolsFile;
            EnumErrorFactory folderTools = nodeRef.toolsFolder;
            // Each node is bound with the shared tools before it is added to the batch.
            ViewFinder.bindNode(file, fileTools, folderTools);
            ProgressCallbacks callBacks2 = nodeRef.callBacks;
            ObjectRef progressRef = callBacks2.progressRef;
            ChildRequest folderState2 = (ChildRequest)progressRef.element;
            // Only Node instances enter the batch; other FileNode types are still visited and
            // expanded.
            if (file instanceof Node) {
              folderState2.children.add((Node)file);
            }
            // publishes the collected batch and starts a new one
            if (callBacks2.emojiWrapper.a()) {
              callBacks2.publisher.postResponse((Event)progressRef.element);
              // The next batch is built from the callbacks' openRequest, so later batches carry
              // the same request as the first.
              progressRef.element = new ChildRequest(callBacks2.openRequest);
            }
            // Files and empty directories contribute no children, which is what eventually empties
            // the next level.
            List childContexts = CollectionsKt.emptyList();
            if (file instanceof DirectoryNode) {
              ArrayList<FileNode> childFiles = ((DirectoryNode)file).listFiles(false);
              if (!childFiles.isEmpty()) {
                childContexts = new ArrayList<>();
                Iterator<FileNode> iterator = childFiles.iterator();
                while (iterator.hasNext()) {
                  childContexts.add(new FileContext(iterator.next(), fileTools, folderTools, callBacks2));
                }
              }
            }
            nextLevel.addAll(childContexts);
          }
          // The next level becomes the current one; for example, a root with 2 subfolders of 3
          // files each takes passes of 1, 2 and 6 contexts, and the fourth pass finds none and
          // stops.
          currentLevel.clear();
          currentLevel.addAll(nextLevel);
          groupEnded = (boolean)!currentLevel.isEmpty();
        }
        // Posts whatever was collected since the last publish, even an empty batch.
        publishProgress.postResponse((Event)event.element);
        // The result carries only the request; the visited nodes reach the caller through the
        // posted batches.
        return new OpenResult(requestValue2);
      }
      case 3: {
        // Binds the file with fresh file tools, then returns the change tracker read from it
        // afterwards.
        FileInfoRequest requestValue2 = (FileInfoRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        ErrorFactory toolsFile = new ErrorFactory(7);
        FileNode file = requestValue2.file;
        ViewFinder.bindFile(file, toolsFile);
        ChildHelper info = file.getChangeTracker();
        return new FileInfoResult(requestValue2, info);
      }
      case 4: {
        // Loads image info for the folder with fresh folder tools, then returns the folder's name
        // cache.
        FolderRequest requestValue2 = (FolderRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        EnumErrorFactory toolsFolder = new EnumErrorFactory(7);
        DirectoryNode nodeRef2 = requestValue2.folder;
        ImageLoader.loadImageInfo(nodeRef2, toolsFolder);
        ChildCache childCache2 = nodeRef2.getNameCache();
        return new FolderInfoResult(requestValue2, childCache2);
      }
      case 5: {
        // Walks the folder tree level by level through FileTreeNode, calling finish on each node
        // before its children are built.
        FolderNodeRequest requestValue2 = (FolderNodeRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        w_2 throttle3 = new w_2(1000L);
        ObjectRef event2 = new ObjectRef();
        event2.element = new FolderState(requestValue2);
        FolderCallbacks callbacks2 = new FolderCallbacks(event2, throttle3, publishProgress, requestValue2);
        DirectoryNode nodeRef3 = requestValue2.folder;
        // The root is finished before its children are requested; the same order holds on every
        // level below.
        FileTreeNode rootNode = new FileTreeNode(nodeRef3, callbacks2, null);
        rootNode.finish();
        List<FileTreeNode> current = new ArrayList<>();
        current.addAll(rootNode.buildChildren());
        boolean groupEnded2 = (boolean)!current.isEmpty();
        while (groupEnded2) {
          Iterator<FileTreeNode> nodeIterator = current.iterator();
          while (nodeIterator.hasNext()) {
            nodeIterator.next().finish();
          }
          // Only directory nodes are expanded; plain files are finished but never asked for
          // children.
          ArrayList<FileTreeNode> list = new ArrayList<>();
          for (FileTreeNode item : current) {
            if (item.file.isDirectory()) {
              list.add(item);
            }
          }
          // current can be cleared here because the directories to expand are already held in
          // list.
          current.clear();
          Iterator<FileTreeNode> iterator = list.iterator();
          while (iterator.hasNext()) {
            current.addAll(iterator.next().buildChildren());
          }
          groupEnded2 = (boolean)!current.isEmpty();
        }
        // Posts the folder state left in the shared ObjectRef by the callbacks.
        publishProgress.postResponse((Event)event2.element);
        return new BaseFolderResult(requestValue2);
      }
      case 6: {
        // Fills in an image's width and height, with Integer.MIN_VALUE marking an unknown size.
        FileCreateRequest requestValue2 = (FileCreateRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Context context = requestValue2.context;
        Checks.checkNotNullParameter(context, "context");
        ImageInfoHolder imageItem = requestValue2.file;
        Metadata imageInfo = imageItem.getMeta();
        if (imageInfo == null) {
            imageInfo = new Metadata(imageItem);
        }
        // Either dimension unknown triggers a fresh read of both; for example width 1920 with
        // height MIN_VALUE re-reads both values.
        if (imageInfo.width == Integer.MIN_VALUE || imageInfo.height == Integer.MIN_VALUE) {
            ContentResolver contentResolver = context.getContentResolver();
            Checks.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            FileNode target = imageInfo.file;
            // Fails fast when the metadata has no target file, before any resolver call.
            Checks.checkNotNullParameter(target, "<this>");
            // reads only the image bounds, not the pixels
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // Stays Unit on success and becomes a Failure when opening, decoding or closing
            // throws, so the checks below can branch on it.
            Object ensureBounds = Unit.INSTANCE;
            try {
              ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(target.getUri(), "r");
              // A null descriptor throws here and is caught below, ending up as a logged Failure.
              Checks.checkNotNull(parcelFileDescriptor);
              FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
              Checks.checkNotNullExpressionValue(fileDescriptor, "getFileDescriptor(...)");
              BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);
              parcelFileDescriptor.close();
            } catch (Throwable th) {
                ensureBounds = ResultKt.createFailure(th);
            }
            if (ensureBounds instanceof Failure) {
              // A failure is logged and the size stays unknown (the fallback pair below).
              ErrorLogger.log(((Failure) ensureBounds).exception);
            }
            // Success takes the decoder's bounds; failure keeps MIN_VALUE for both, so a later
            // request for the same image reads it again.
            Pair<Integer, Integer> pair = !(ensureBounds instanceof Failure) ? new Pair(opts.outWidth, opts.outHeight) : new Pair(Integer.MIN_VALUE, Integer.MIN_VALUE);
            int intValue = ((Number)pair.getFirst()).intValue();
            int intValue2 = ((Number)pair.getSecond()).intValue();
            imageInfo.width = intValue;
            imageInfo.height = intValue2;
        }
        // The metadata is stored even when still unknown, and the MIN_VALUE check above is what
        // triggers the retry.
        imageItem.setMeta(imageInfo);
        return new FileCreateResult(requestValue2, imageInfo);
      }
      case 7: {
        // Same flow as case 1, applied to an audio item's AudioInfo.
        ContextFileRequest requestValue2 = (ContextFileRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Context context = requestValue2.context;
        Checks.checkNotNullParameter(context, "context");
        MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
        AudioItem songItem = requestValue2.file;
        AudioInfo audioInfo2 = songItem.getAudioInfo();
        if (audioInfo2 == null) {
            audioInfo2 = new AudioInfo(songItem);
        }
        try {
          mediaMetadataRetriever2.setDataSource(context, ((Node)audioInfo2.getNode()).getUri());
          audioInfo2.setRetriever(mediaMetadataRetriever2);
        } catch (Exception exception2) {
          // unreadable media is skipped
        } finally {
          try {
            mediaMetadataRetriever2.release();
          }
          catch (Exception exception2) {
            throw StorageTaskRunner.<RuntimeException>sneakyThrow(exception2);
          }
        }
        // The AudioInfo is written back whether or not the source could be read.
        songItem.setAudioInfo(audioInfo2);
        return new ContextFileResponse(requestValue2, audioInfo2);
      }
      case 8: {
        // Reports a permission state as an int in the style of PermissionChecker, where 0 means
        // granted and negative values mean denied.
        PermissionRequestMatcher requestValue2 = (PermissionRequestMatcher)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        PermissionManager manager = requestValue2.manager;
        Permission permission = requestValue2.permission;
        Checks.checkNotNullParameter(permission, "permission");
        // The manage-external-storage permission is not checked through PermissionChecker; it
        // counts as granted only on API 30 or later when Environment.isExternalStorageManager() is
        // true, and as -1 otherwise.
        boolean manageExternalStorage = Checks.areEqual(permission.id, Permissions.manageExternalStorage);
        int checkSelfPermission = 0;
        if (manageExternalStorage) {
          if (!VersionCheck.isAtLeast(30) || !Environment.isExternalStorageManager()) {
            checkSelfPermission = -1;
          }
        } else {
          // Any other permission is checked by its id value against the manager's context.
          checkSelfPermission = PermissionChecker.checkSelfPermission(manager.context, permission.id.value);
        }
        return new PermissionEvent(requestValue2, checkSelfPermission);
      }
      case 9: {
        // Builds the storage roots under allStorage: first the primary root, then one entry per
        // secondary volume or path, with the class chosen by API level.
        StorageContext requestValue2 = (StorageContext)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        SharedStorageRoot allStorage = requestValue2.allStorage;
        Context context = requestValue2.context;
        Checks.checkNotNullParameter(context, "context");
        StorageManager storageManager = requestValue2.storageManager;
        Checks.checkNotNullParameter(storageManager, "storageManager");
        // The primary path is the volume directory on API 30 or later, else the external storage
        // directory, else NoneFolder when both are null.
        StorageVolume primaryVolume = StorageVolumeUtils.getPrimaryVolume(storageManager);
        boolean atLeast30;
        File innerPath;
        if (primaryVolume != null) {
          atLeast30 = VersionCheck.isAtLeast(30);
          if (atLeast30) {
            innerPath = primaryVolume.getDirectory();
          } else {
            innerPath = null;
          }
        } else {
          innerPath = null;
        }
        if (innerPath == null && (innerPath = Environment.getExternalStorageDirectory()) == null) {
          innerPath = NoneFolder.INSTANCE;
        }
        InternalStorage service;
        // The primary root class goes by API level: RemovableStorage from 30, SafStorage on 29,
        // VolumeStorage from 24 to 28 and PrivateStorage below; from 24 on a missing primary
        // volume fails checkNotNull.
        atLeast30 = VersionCheck.isAtLeast(30);
        if (atLeast30) {
          StorageVolume primaryVolume2 = StorageVolumeUtils.getPrimaryVolume(storageManager);
          Checks.checkNotNull(primaryVolume2);
          service = new RemovableStorage(innerPath, primaryVolume2);
        } else {
          boolean atLeast29 = VersionCheck.isAtLeast(29);
          if (atLeast29) {
            StorageVolume primaryVolume2 = StorageVolumeUtils.getPrimaryVolume(storageManager);
            Checks.checkNotNull(primaryVolume2);
            service = new SafStorage(innerPath, primaryVolume2);
          } else {
            boolean atLeast24 = VersionCheck.isAtLeast(24);
            if (atLeast24) {
              StorageVolume primaryVolume2 = StorageVolumeUtils.getPrimaryVolume(storageManager);
              Checks.checkNotNull(primaryVolume2);
              service = new VolumeStorage(innerPath, primaryVolume2);
            } else {
              service = new PrivateStorage(innerPath);
            }
          }
        }
        // Parent and stats are set before the root is added, so it is complete once it shows up in
        // the lists.
        service.parent = allStorage;
        service.getResolver().updateStorageStats(context);
        // childList receives the whole pendingList, not only the service just added.
        allStorage.pendingList.add(service);
        allStorage.childList.addAll(allStorage.pendingList);
        // roots of the secondary storages, used when a volume has no known directory
        ArrayList<File> pairs = new ArrayList<>();
        // Without an external storage directory nothing below runs and the secondary path list
        // stays empty.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String absolutePath = externalStorageDirectory != null ? externalStorageDirectory.getPath() : null;
        if (absolutePath != null) {
          File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
          Checks.checkNotNullExpressionValue(externalFilesDirs, "getExternalFilesDirs(...)");
          List<File> list2 = ArraysKt.toList(externalFilesDirs);
          if (!list2.isEmpty()) {
            for (File file2 : list2) {
              String path = file2.getPath();
              Checks.checkNotNullExpressionValue(path, "getPath(...)");
              // App directories under the primary path are skipped, so only other volumes yield
              // roots.
              if (!path.startsWith(absolutePath)) {
                // Climbs three levels from the app files directory and, when that level is named
                // Android, takes its parent; for example /storage/sd/Android/data/pkg/files gives
                // /storage/sd.
                File parentFile = file2.getParentFile();
                File parentFile2 = null;
                if (parentFile != null) {
                  File parentFile3 = parentFile.getParentFile();
                  if (parentFile3 != null) {
                    parentFile2 = parentFile3.getParentFile();
                  }
                }
                if (parentFile2 != null) {
                  if (Checks.areEqual("Android", parentFile2.getName())) {
                    parentFile2 = parentFile2.getParentFile();
                  } else {
                    parentFile2 = null;
                  }
                }
                // Fallback: splits the absolute path on /Android/data/ and takes the part before
                // it, when the split gives at least two parts.
                if (parentFile2 == null) {
                  String absolutePath2 = file2.getAbsolutePath();
                  Checks.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                  List<String> split = StringsKt.split(absolutePath2, new String[]{"/Android/data/"}, false, 0);
                  if (split.size() >= 2) {
                    parentFile2 = new File(split.get(0));
                  }
                }
                if (parentFile2 != null) {
                  pairs.add(parentFile2);
                }
              }
            }
          } else {
            // With no app files directories, uses the subdirectories of /storage whose path is not
            // a prefix of the primary path; for example /storage/emulated is dropped when the
            // primary path is /storage/emulated/0.
            File[] listFiles = new File("/storage").listFiles();
            List<File> list3 = null;
            if (listFiles != null) {
              List<File> list4 = ArraysKt.toList(listFiles);
              ArrayList<File> list5 = new ArrayList<>();
              Iterator<File> iterator3 = list4.iterator();
              // This loop runs once; the break follows the first pass.
              while (true) {
                while (iterator3.hasNext()) {
                  File next2 = iterator3.next();
                  if (next2.isDirectory()) {
                    list5.add(next2);
                  }
                }
                list3 = new ArrayList<>();
                iterator3 = list5.iterator();
                while (iterator3.hasNext()) {
                  File path2 = iterator3.next();
                  String path = path2.getPath();
                  Checks.checkNotNullExpressionValue(path, "getPath(...)");
                  // The test is a plain string prefix, so it compares characters and not path
                  // segments.
                  if (!absolutePath.startsWith(path)) {
                    list3.add(path2);
                  }
                }
                break;
              }
            }
            if (list3 != null) {
              for (File file3 : list3) {
                pairs.add(file3);
              }
            }
          }
        }
        // Secondary roots go by API level: VolumeStorage2 per non-emulated volume from 30,
        // VolumeVariantStorage with 1 on 29 and 0 from 24 to 28, DocumentTreeStorage per found
        // path from 21 to 23, and PrimaryStorage per path below.
        boolean atLeast30Obj = VersionCheck.isAtLeast(30);
        List selectedList = allStorage.selectedList;
        if (atLeast30Obj) {
          // When the volume list is null, no secondary volume roots are added.
          List<StorageVolume> volumes = StorageVolumeUtils.getVolumes(storageManager);
          if (volumes != null) {
            for (StorageVolume volume : volumes) {
              if (!StorageVolumeUtils.isEmulated(volume)) {
                File directory;
                if (VersionCheck.isAtLeast(30)) {
                  directory = volume.getDirectory();
                } else {
                  directory = null;
                }
                if (directory == null && (directory = StorageVolumeUtils.resolveDirectory(volume, storageManager, pairs)) == null) {
                  directory = NoneFolder.INSTANCE;
                }
                VolumeStorage2 volumeStorage = new VolumeStorage2(directory, volume);
                volumeStorage.parent = allStorage;
                volumeStorage.resolver.refresh(context);
                selectedList.add(volumeStorage);
              }
            }
          }
        } else {
          boolean volumeVariantStorage3 = VersionCheck.isAtLeast(29);
          if (!volumeVariantStorage3) {
            volumeVariantStorage3 = VersionCheck.isAtLeast(24);
            if (!volumeVariantStorage3) {
              boolean documentTreeStorage = VersionCheck.isAtLeast(21);
              if (!documentTreeStorage) {
                // Below API 24 the roots come only from the paths found above, not from
                // StorageVolume.
                for (File file4 : pairs) {
                  PrimaryStorage primaryStorage = new PrimaryStorage(file4);
                  primaryStorage.parent = allStorage;
                  primaryStorage.resolver.refresh(context);
                  selectedList.add(primaryStorage);
                }
              } else {
                for (File file5 : pairs) {
                  DocumentTreeStorage document = new DocumentTreeStorage(file5);
                  document.parent = allStorage;
                  document.resolver.refresh(context);
                  selectedList.add(document);
                }
              }
            } else {
              List<StorageVolume> volumes2 = StorageVolumeUtils.getVolumes(storageManager);
              if (volumes2 != null) {
                for (StorageVolume variant : volumes2) {
                  if (!StorageVolumeUtils.isEmulated(variant)) {
                    File virtualPath = StorageVolumeUtils.resolveDirectory(variant, storageManager, pairs);
                    if (virtualPath == null) {
                      virtualPath = NoneFolder.INSTANCE;
                    }
                    VolumeVariantStorage volumeStorage2 = new VolumeVariantStorage(virtualPath, variant, 0);
                    volumeStorage2.parent = allStorage;
                    volumeStorage2.resolver.refresh(context);
                    selectedList.add(volumeStorage2);
                  }
                }
              }
            }
          } else {
            List<StorageVolume> volumes3 = StorageVolumeUtils.getVolumes(storageManager);
            if (volumes3 != null) {
              for (StorageVolume variant2 : volumes3) {
                if (!StorageVolumeUtils.isEmulated(variant2)) {
                  File virtualPath2 = StorageVolumeUtils.resolveDirectory(variant2, storageManager, pairs);
                  if (virtualPath2 == null) {
                    virtualPath2 = NoneFolder.INSTANCE;
                  }
                  VolumeVariantStorage volumeStorage3 = new VolumeVariantStorage(virtualPath2, variant2, 1);
                  volumeStorage3.parent = allStorage;
                  volumeStorage3.resolver.refresh(context);
                  selectedList.add(volumeStorage3);
                }
              }
            }
          }
        }
        // Secondary roots are appended after the primary entries, so childList lists the primary
        // root first.
        allStorage.childList.addAll(selectedList);
        // The returned event holds no data; the results are left in the lists of allStorage.
        return new EmptyFilter();
      }
      case 10: {
        // Refreshes stats of every root already in childList.
        StorageLookup requestValue2 = (StorageLookup)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        // Iterates over a copy made by toList, not over childList itself.
        for (StorageRootInfo root : (List<StorageRootInfo>)CollectionsKt.toList(requestValue2.allStorage.childList)) {
          root.getResolver().updateStorageStats(requestValue2.context);
        }
        return new EmptyMatcher();
      }
      case 11: {
        // Maps each storage holder to whether its root can be used now.
        StorageList requestValue2 = (StorageList)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        // LinkedHashMap keeps the order of storageList; every holder starts as false and is raised
        // to true only by the checks below.
        LinkedHashMap<StorageHolder, Boolean> stateMap = new LinkedHashMap<>();
        Context context = requestValue2.context;
        ContentResolver contentResolver2 = context.getContentResolver();
        Checks.checkNotNullExpressionValue(contentResolver2, "getContentResolver(...)");
        List<UriPermission> persistedUriPermissions = null;
        // Persisted URI permissions are read only on API 19 or later; below that, SAF and document
        // roots stay false.
        if (VersionCheck.isAtLeast(19)) {
          persistedUriPermissions = contentResolver2.getPersistedUriPermissions();
        }
        Iterator<StorageHolder> holderIterator = requestValue2.storageList.iterator();
        while (true) {
          while (holderIterator.hasNext()) {
            StorageHolder holder = holderIterator.next();
            stateMap.put(holder, false);
            StorageRootInfo rootInfo = holder.storage;
            // SafStorage must be tested before InternalStorage: the primary root classes are
            // assigned to an InternalStorage variable in case 9, so a later test would mark a
            // SafStorage reachable without any permission.
            if (rootInfo instanceof RemovableStorage) {
              stateMap.put(holder, true);
            } else if (rootInfo instanceof SafStorage) {
              // A SafStorage counts only when a persisted tree permission exists for its volume
              // and the tree document exists; that document is then kept on the root and the root
              // registered.
              if (persistedUriPermissions != null) {
                SafStorage safStorage = (SafStorage)rootInfo;
                UriPermission uriPermission = StorageVolumeUtils.findPermission(safStorage.volume, persistedUriPermissions);
                DocumentFile document = null;
                if (uriPermission != null) {
                  document = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uriPermission.getUri());
                }
                if (document != null && document.exists()) {
                  safStorage.treeDocument = document;
                  ViewFinder.register(rootInfo);
                  stateMap.put(holder, true);
                }
              }
            } else if (rootInfo instanceof InternalStorage) {
              stateMap.put(holder, true);
            } else if (rootInfo instanceof VolumeStorage2) {
              stateMap.put(holder, true);
            } else {
              // A DocumentStorage counts only when loadPermission succeeds with the persisted
              // permissions, after which it is registered.
              if (rootInfo instanceof DocumentStorage) {
                if (persistedUriPermissions != null && ((DocumentStorage)rootInfo).loadPermission(context, persistedUriPermissions)) {
                  ViewFinder.register(rootInfo);
                  stateMap.put(holder, true);
                }
              } else if (rootInfo instanceof PrimaryStorage) {
                stateMap.put(holder, true);
              }
            }
          }
          // The outer loop returns after one pass, once every holder has been checked.
          return new StorageListIndex(requestValue2, stateMap);
        }
      }
      default: {
        // For each file reference, finds its storage through the loader, stores the name located
        // for it and marks it selected.
        StorageRequest requestValue2 = (StorageRequest)requestValue;
        Checks.checkNotNullParameter(requestValue2, "requestValue");
        Checks.checkNotNullParameter(publishProgress, "publishProgress");
        Iterator<FileRef> iterator4 = requestValue2.items.iterator();
        while (iterator4.hasNext()) {
          FileRef fileRef2 = iterator4.next();
          Context context = requestValue2.context;
          Checks.checkNotNullParameter(context, "context");
          StorageLoader storageManager = requestValue2.storageManager;
          Checks.checkNotNullParameter(storageManager, "sm");
          FileNode target = fileRef2.file;
          // The reference is updated in place, so the items in the returned request carry the new
          // names.
          fileRef2.name = ViewFinder.locate(target, context, storageManager.findStorage(target, false));
          fileRef2.selected = true;
        }
        return new StorageRequestWrapper(requestValue2);
      }
    }
  }

  // rethrows a checked exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T has no effect at runtime, so the original exception propagates as
    // is; the RuntimeException return type lets callers write throw.
    throw (T) thrown;
  }
}
