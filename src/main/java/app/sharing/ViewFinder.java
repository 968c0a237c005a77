/*
 * Static helpers that turn FileNodes into intents for the system chooser. contentUri picks the uri
 * to hand out and mimeType the type; shareFiles builds a single or multiple send intent, openWith
 * a view intent, and both end in startChooser, which adds the task flag outside an Activity and
 * swallows a missing handler.
 */
package app.sharing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.files.FileNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Share and open-with for files: the system chooser over ACTION_SEND(_MULTIPLE) or ACTION_VIEW,
 * with read access granted. Plain files are handed out through the app's FileProvider; nodes that
 * already have a content uri (documents, media store) pass it as it is.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static Uri contentUri(Context context, FileNode file) {
        Uri uri = file.getUri();
        // A file uri, or no uri or scheme at all, goes through the FileProvider whose authority is
        // the package name plus .fileprovider; any other scheme, such as content, is returned
        // unchanged.
        if (uri == null || uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file.getFile());
        }
        return uri;
    }

    /** The MIME type from the name's extension, or any type when it is unknown. */
    public static String mimeType(FileNode file) {
        String name = file.getPath();
        // The last dot of the whole path is used: for song.MP3 the extension is MP3, lowercased
        // with the root locale so the lookup does not depend on the device language.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    public static void shareFile(Context context, FileNode file) {
        List<FileNode> files = new ArrayList<>();
        files.add(file);
        shareFiles(files, context);
    }

    public static void shareFiles(List<? extends FileNode> files, Context context) {
        if (files.isEmpty()) {
            return;
        }
        Intent intent;
        if (files.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType(files.get(0)));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, files.get(0)));
        } else {
            ArrayList<Uri> uris = new ArrayList<>();
            for (FileNode file : files) {
                uris.add(contentUri(context, file));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // Without this grant the receiving app could not read the content uris it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    public static void openWith(Context context, FileNode file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri(context, file), mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a non-Activity context needs a new task, otherwise
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
            // No app can take the file; nothing is opened.
        }
    }
}
