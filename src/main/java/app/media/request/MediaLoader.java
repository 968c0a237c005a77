/*
 * Runs one of four loads, chosen by the kind fixed at construction. Kinds 0, 1 and 2 read audio,
 * images and video from the device media store; any other kind lists the children of a directory.
 * For the media kinds, execute gets a context and a mode from the repository's context holder and
 * queries a content URI picked by that mode. It turns each valid cursor row into an item, then
 * sorts and copies the items. Items of one expected type are gathered into a NodeMap, and the list
 * and map are returned in a result event.
 */
package app.media.request;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.MediaStore;

import app.base.AppContextHolder;
import app.logging.ErrorLogger;
import kotlin.collections.CollectionsKt;
import app.file.request2.SelectionRequest;
import app.file.request2.SelectionResult;
import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.DocumentFolderNode;
import app.files.FileNode;
import app.files.ImageFile;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.MediaStoreAudioFile;
import app.files.VideoFile;
import app.files.factory.NodeFactory;
import app.finder.ViewFinder;
import app.data.Repository;
import app.selnelix.NodeMap;
import app.state4.ErrorFactory;
import androidx.documentfile.provider.DocumentFile;
import usecase.UseCase;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;
import viewer.EnumErrorFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaLoader extends UseCase {
    /**
     * Selects the branch of execute: 0 audio, 1 image, 2 video, any other value a directory
     * listing. It cannot change after construction.
     */
    public final int kind;
    /**
     * Only its contextHolder is read; it supplies the Context for the content resolver and the
     * query mode.
     */
    public final Repository dataSource;

    /**
     * Every branch does the same null check and assignment, so kind has no effect on construction
     * and any int is accepted.
     */
    public MediaLoader(Repository fileDataSource, int kind) {
        super();
        this.kind = kind;
        switch (this.kind) {
            case 1:
                Checks.checkParameterIsNotNull(fileDataSource, "fileDataSource");
                this.dataSource = fileDataSource;
                break;
            case 2:
                Checks.checkParameterIsNotNull(fileDataSource, "fileDataSource");
                this.dataSource = fileDataSource;
                break;
            case 3:
                Checks.checkParameterIsNotNull(fileDataSource, "fileDataSource");
                this.dataSource = fileDataSource;
                break;
            case 0:
                Checks.checkParameterIsNotNull(fileDataSource, "fileDataSource");
                this.dataSource = fileDataSource;
                break;
            default:
                // Also reached for kinds outside 0 to 3, which execute handles as directory
                // listings.
                Checks.checkParameterIsNotNull(fileDataSource, "fileDataSource");
                this.dataSource = fileDataSource;
        }
    }

    /**
     * Each branch casts requestMatcher to the type its kind expects, so a request of another type
     * throws ClassCastException. A null request passes the cast and is then rejected by the null
     * check that follows. useCaseRunner is only checked for null here and never called.
     */
    @Override
    public final Event execute(RequestMatcher requestMatcher, UseCaseRunner useCaseRunner) {
        switch (this.kind) {
            case 0: {
                AudioRequest audioRequest = (AudioRequest) requestMatcher;
                Checks.checkParameterIsNotNull(audioRequest, "requestValue");
                Checks.checkParameterIsNotNull(useCaseRunner, "publishProgress");
                // The holder is read on every call, so a change to its mode between calls changes
                // which URI the next load queries.
                AppContextHolder holder = this.dataSource.contextHolder;
                Context context = holder.context;
                List audioFiles;
                // the holder's mode selects how the media store is queried
                switch (holder.mode) {
                    // Mode 0 asks for the external volume by name through getContentUri and sorts
                    // rows by title_key.
                    case 0: {
                        ArrayList collected = new ArrayList<>();
                        // The projection limits the columns returned to these seven; readCursor
                        // reads each row from this cursor.
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "is_music", "duration",
                                "album_id"};
                        // One reader object serves every row, and reset is called before each
                        // readCursor so the previous row's data is not reused.
                        MediaStoreAudioFile reader = new MediaStoreAudioFile();
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver()
                                    .query(MediaStore.Audio.Media.getContentUri("external"), projection,
                                    null, null, "title_key");
                            // A null cursor or an empty result, where moveToFirst returns false,
                            // skips the loop and leaves collected empty.
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    // A row is added only when readCursor returns true and isValid
                                    // holds; toAlbumFile creates the item that is stored.
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        collected.add(reader.toAlbumFile());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            // The cursor is closed on both success and failure; it stays null if
                            // the query threw or returned nothing.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Sorting happens in place on the mutable list before it is copied, so the
                        // ordering here, not the query's sort order, decides the final order.
                        ViewFinder.sortEntries(collected);
                        audioFiles = CollectionsKt.toList(collected);
                        break;
                    }
                    // Any mode other than 0 uses the EXTERNAL_CONTENT_URI constant, with the same
                    // projection, sort key and row handling as mode 0.
                    default: {
                        ArrayList collected = new ArrayList<>();
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "is_music", "duration",
                                "album_id"};
                        MediaStoreAudioFile reader = new MediaStoreAudioFile();
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver()
                                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null,
                                    null, "title_key");
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        collected.add(reader.toAlbumFile());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        ViewFinder.sortEntries(collected);
                        audioFiles = CollectionsKt.toList(collected);
                        break;
                    }
                }

                // Only elements that are Linkable go into the metadata; the returned list still
                // holds every loaded item.
                ArrayList linkables = new ArrayList();
                Iterator audioIterator = ((Iterable) audioFiles).iterator();

                while (audioIterator.hasNext()) {
                    Object element = audioIterator.next();
                    if (element instanceof Linkable) {
                        linkables.add(element);
                    }
                }
                // The NodeMap is built from the linkable items alone, and its node values are then
                // passed to c_2.D.
                NodeMap metadata = EnumErrorFactory.toNodeMap(linkables);
                com.bumptech.glide.c_2.D((Iterable) metadata.nodes.values());
                // The constructor stores the NodeMap in a DualIndexMap field, so a result's
                // metadata covers only the linkable subset of its items.
                return new AudioResult(audioRequest, audioFiles, metadata);
            }
            case 1: {
                ImageRequest imgRequest = (ImageRequest) requestMatcher;
                // Runs after the cast, so a null request reaches this check and fails here.
                Checks.checkParameterIsNotNull(imgRequest, "requestValue");
                Checks.checkParameterIsNotNull(useCaseRunner, "publishProgress");
                AppContextHolder holder = this.dataSource.contextHolder;
                Context context = holder.context;
                List imageFiles;
                switch (holder.mode) {
                    // Mode 0 queries the external volume by name and sorts rows by
                    // bucket_display_name.
                    case 0: {
                        ArrayList collected = new ArrayList<>();
                        // Six columns are requested. The other mode also asks for latitude,
                        // longitude and mini_thumb_magic.
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "datetaken",
                                "orientation"};
                        ImageFile reader = new ImageFile();
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver()
                                    .query(MediaStore.Images.Media.getContentUri("external"), projection,
                                    null, null, "bucket_display_name");
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        // toSnapshot creates the stored item from the reader's
                                        // state after the row is read, so reusing the reader for
                                        // the next row does not change it.
                                        collected.add(reader.toSnapshot());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        ViewFinder.sortEntries(collected);
                        imageFiles = CollectionsKt.toList(collected);
                        break;
                    }
                    // Any mode other than 0 asks for nine columns and reads them through the
                    // MediaStore.Images.Media.query helper.
                    default: {
                        ArrayList collected = new ArrayList<>();
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "datetaken", "latitude",
                                "longitude", "orientation", "mini_thumb_magic"};
                        ImageFile reader = new ImageFile();
                        Cursor cursor = null;
                        try {
                            // This helper takes no selection or sort order, so rows arrive in the
                            // provider's order; sortEntries below sets the final order either way.
                            cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection);
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        collected.add(reader.toSnapshot());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        ViewFinder.sortEntries(collected);
                        imageFiles = CollectionsKt.toList(collected);
                        break;
                    }
                }

                // Only ImageInfoHolder instances go into the metadata, while imageFiles keeps
                // every item.
                ArrayList imageHolders = new ArrayList();
                Iterator imageIterator = ((Iterable) imageFiles).iterator();

                while (imageIterator.hasNext()) {
                    Object element = imageIterator.next();
                    if (element instanceof ImageInfoHolder) {
                        imageHolders.add(element);
                    }
                }
                NodeMap metadata2 = EnumErrorFactory.toNodeMap(imageHolders);
                com.bumptech.glide.c_2.D((Iterable) metadata2.nodes.values());
                // The result pairs the full sorted list with the metadata built from the holder
                // subset.
                return new ImageResult(imgRequest, imageFiles, metadata2);
            }
            case 2: {
                // Kind 2 expects an IdentityRequestValue and returns a TaskResult, not a request
                // and result type of its own.
                IdentityRequestValue identityReq = (IdentityRequestValue) requestMatcher;
                Checks.checkParameterIsNotNull(identityReq, "requestValue");
                Checks.checkParameterIsNotNull(useCaseRunner, "publishProgress");
                AppContextHolder holder = this.dataSource.contextHolder;
                Context context = holder.context;
                List videoFiles;
                switch (holder.mode) {
                    case 0: {
                        ArrayList collected = new ArrayList<>();
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "datetaken", "duration"};
                        VideoFile reader = new VideoFile();
                        Cursor cursor = null;
                        try {
                            cursor = context.getContentResolver()
                                    .query(MediaStore.Video.Media.getContentUri("external"), projection,
                                    null, null, "title");
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        collected.add(reader.toSnapshot());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        ViewFinder.sortEntries(collected);
                        videoFiles = CollectionsKt.toList(collected);
                        break;
                    }
                    default: {
                        ArrayList collected = new ArrayList<>();
                        // Any mode other than 0 also asks for latitude, longitude and
                        // mini_thumb_magic, and reads through MediaStore.Video.query, which passes
                        // no sort order.
                        String[] projection = {"_id", "_data", "_display_name", "date_added", "datetaken", "latitude",
                                "longitude", "duration", "mini_thumb_magic"};
                        VideoFile reader = new VideoFile();
                        Cursor cursor = null;
                        try {
                            cursor = MediaStore.Video.query(context.getContentResolver(),
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection);
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    reader.reset();
                                    if (reader.readCursor(cursor) && reader.isValid()) {
                                        collected.add(reader.toSnapshot());
                                    }
                                } while (cursor.moveToNext());
                            }
                        } catch (SQLiteException e) {
                            ErrorLogger.log(e);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        ViewFinder.sortEntries(collected);
                        videoFiles = CollectionsKt.toList(collected);
                        break;
                    }
                }

                ArrayList videoItems = new ArrayList();
                Iterator videoIterator = ((Iterable) videoFiles).iterator();

                while (videoIterator.hasNext()) {
                    Object element = videoIterator.next();
                    // Elements that are AudioItem instances are the ones gathered into the
                    // metadata for this branch.
                    if (element instanceof AudioItem) {
                        videoItems.add(element);
                    }
                }
                NodeMap metadata3 = EnumErrorFactory.toNodeMap(videoItems);
                com.bumptech.glide.c_2.D((Iterable) metadata3.nodes.values());
                // TaskResult receives the full video list together with the NodeMap built from the
                // AudioItem subset.
                return new TaskResult(identityReq, videoFiles, metadata3);
            }
            default: {
                // Every kind other than 0 to 2 expects a SelectionRequest; the directory to list
                // comes from its filter.
                SelectionRequest selectionRequest = (SelectionRequest) requestMatcher;
                Checks.checkParameterIsNotNull(selectionRequest, "requestValue");
                Checks.checkParameterIsNotNull(useCaseRunner, "publishProgress");
                DirectoryNode directory = selectionRequest.filter.dir;
                // A null directory is rejected before listing starts.
                Checks.checkParameterIsNotNull(directory, "dir");
                ArrayList fileNodes;
                // list the children of the directory, document-backed or plain file
                if (directory instanceof DocumentFolderNode) {
                    DocumentFolderNode folder = (DocumentFolderNode) directory;
                    fileNodes = new ArrayList<>();
                    // A document folder is listed through its DocumentFile. The result is checked
                    // for null, and an empty array adds nothing.
                    DocumentFile[] children = folder.getDocument().listFiles();
                    Checks.checkExpressionValueIsNotNull(children, "listFiles(...)");
                    if (children.length != 0) {
                        for (DocumentFile child : children) {
                            // Each child is checked for null before NodeFactory builds a node that
                            // records the folder as its parent.
                            Checks.checkNotNull(child);
                            fileNodes.add(NodeFactory.fromDocument(folder, child, false));
                        }
                    }
                } else {
                    fileNodes = new ArrayList<>();
                    // File.listFiles returns null when the path is not a readable directory, so
                    // that case yields an empty list, not an exception.
                    File[] files = directory.getFile().listFiles();
                    if (files != null && files.length != 0) {
                        for (File file : files) {
                            Checks.checkNotNull(file);
                            fileNodes.add(NodeFactory.fromFile(directory, file, false));
                        }
                    }
                }

                // Both objects are created with the argument 7, and ViewFinder.collect is given
                // each node together with both of them.
                ErrorFactory errorOut = new ErrorFactory(7);
                EnumErrorFactory categoryCounts = new EnumErrorFactory(7);
                Iterator nodeIterator = fileNodes.iterator();
                while (nodeIterator.hasNext()) {
                    ViewFinder.collect((FileNode) nodeIterator.next(), errorOut, categoryCounts);
                }

                // The result holds the nodes in listing order. The two objects filled by collect
                // are not passed to it.
                return new SelectionResult(selectionRequest, fileNodes);
            }
        }
    }
}
