/*
 * Answers MediaStore queries in Robolectric tests. install registers the provider for the "media"
 * authority and resets its rows, add and remove edit those rows, and query returns them as a
 * MatrixCursor shaped by the caller's projection. delete removes a row together with its file, and
 * call returns a pending intent for delete requests. The rows and the id counter are static and
 * shared by every instance, so they persist until the next install.
 */
package app.filelist;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** MediaStore under Robolectric: answers the media queries with the rows a test adds. */
public class MediaRows extends ContentProvider {

    /**
     * Each row is {kind, file, dateAdded, duration, id}; query and delete read it by those
     * positions.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();
    /**
     * The next id to hand out; add advances it and install resets it.
     */
    private static long nextId = 1;

    /** Registers the provider for "media" with no rows (a fresh MediaStore: ids count from 1). */
    public static void install() {
        ROWS.clear();
        nextId = 1;
        // "media" is the authority that MediaStore uris use, so the app's content resolver reaches
        // this provider.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
    }

    /** A media row of kind "images", "video" or "audio" for an existing file; returns its id. */
    public static long add(String kind, File file, long dateAdded, long duration) {
        ROWS.add(new Object[] {kind, file, dateAdded, duration, nextId});
        // Post-increment: the id just stored is returned, then the counter moves on.
        return nextId++;
    }

    /** Drops the file's rows, as MediaStore does when the file is deleted. */
    public static void remove(File file) {
        // Rows are matched by File.equals on the path, and every row of that file is removed.
        ROWS.removeIf(row -> row[1].equals(file));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The selection, its args and the sort are ignored, so rows come back in the order they
        // were added.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < ROWS.size(); i++) {
            Object[] row = ROWS.get(i);
            // A row is returned only when its kind is one of the uri's path segments; for example,
            // the video content uri has the segment "video".
            if (!uri.getPathSegments().contains((String) row[0])) {
                continue;
            }
            File file = (File) row[1];
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                // Any column not named below reads as 0, and is_music is always 1.
                switch (projection[c]) {
                    case "_id": values[c] = row[4]; break;
                    case "_data": values[c] = file.getPath(); break;
                    case "_display_name": values[c] = file.getName(); break;
                    // Both date columns give the stored dateAdded.
                    case "date_added": case "datetaken": values[c] = row[2]; break;
                    case "duration": values[c] = row[3]; break;
                    case "is_music": values[c] = 1; break;
                    default: values[c] = 0;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        // As MediaStore: a row's uri deletes the row and its file.
        long id = android.content.ContentUris.parseId(uri);
        // The id comes from the uri's last segment, and the row must also match the uri's kind.
        for (Object[] row : ROWS) {
            if (row[4].equals(id) && uri.getPathSegments().contains((String) row[0])) {
                // Removing inside the for-each is followed at once by return, so the loop never
                // steps past the removal.
                ROWS.remove(row);
                // Returns 1 only if the file itself was deleted; the row is gone either way.
                return ((File) row[1]).delete() ? 1 : 0;
            }
        }
        return 0;
    }

    /** MediaStore.createDeleteRequest's call: a pending intent for the system's delete consent. */
    @Override
    public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
        // The result holds an immutable pending intent whose action is the method name.
        android.os.Bundle result = new android.os.Bundle();
        result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                new android.content.Intent(method), android.app.PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
