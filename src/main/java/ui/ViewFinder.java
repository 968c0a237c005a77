/*
 * Row and screen helpers: a view lookup that fails loudly, file sharing forwarded to
 * app.sharing.ViewFinder, back callbacks bound to a lifecycle, and a file size that copes with
 * nodes that have no local file.
 */
package ui;

import android.view.View;

import views.ViewOwner;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.List;

import app.files.FileNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Child-view lookup for row holders: a view the row's layout must hold.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Shares the files in one chooser (app.sharing.ViewFinder.shareFiles). */
    public static void shareFiles(List<? extends FileNode> files, Context context) {
        app.sharing.ViewFinder.shareFiles(files, context);
    }

    /** Adds a back callback tied to owner's lifecycle that runs onBack (activity-ktx addCallback). */
    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1<OnBackPressedCallback, Unit> onBack) {
        // true makes the callback enabled from the start. The dispatcher removes it when owner is
        // destroyed, so onBack never runs for a screen that is gone.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBack);
    }

    /** The file's size in bytes; 0 for a file without a local path. */
    public static long sizeOf(FileNode node) {
        File file = node.getFile();
        // File.length is 0 for a file that does not exist, so a node whose path has vanished also
        // reports 0.
        return file != null ? file.length() : 0L;
    }

    /** The child view with this id in the owner's item view; throws when the layout lacks it. */
    public static View find(ViewOwner owner, int id) {
        View itemView = owner.getItemView();
        View view = itemView.findViewById(id);
        if (view == null) {
            // The message names the id by its resource name rather than its number, so a layout
            // that lacks the view is easy to spot.
            throw new IllegalArgumentException("No view with ID " + itemView.getResources().getResourceName(id) + " in " + itemView);
        }
        return view;
    }
}
