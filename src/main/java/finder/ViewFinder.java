/*
 * Static glue between holders and views: it finds required child views, maps permission holders
 * and store holders to a LoadState, and runs work once a holder reaches a state while a Renderer
 * lives. Permission holders are judged from their config, and store holders through
 * views.ViewFinder.handleOf. The node helpers forward to view.ViewFinder's loaders.
 */
package finder;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.state3.BaseStateHolder;

import container.ViewContainer;

import loading.LoadState;

import render.Renderer;

/**
 * View lookups for holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The child view with id in the container's view; throws when the layout lacks it. */
    public static View findView(ViewContainer container, int id) {
        View view = container.getView().findViewById(id);
        if (view == null) {
            // When id is not a resource at all, getResourceName throws Resources.NotFoundException
            // before this message is built.
            throw new IllegalStateException("Missing view " + container.getView().getResources().getResourceName(id));
        }
        return view;
    }

    /** A permission state is READY once its permission is granted, IDLE before; another status Store answers its own. */
    public static LoadState statusOf(status.Store store) {
        if (!(store instanceof BaseStateHolder)) {
            return store.getStatus();
        }
        // A BaseStateHolder is never reported LOADING here: it is READY when granted and IDLE
        // otherwise.
        return ((BaseStateHolder) store).config.isGranted() ? LoadState.READY : LoadState.IDLE;
    }

    /** The load state of a store.Store holder, read from its primary data. */
    public static LoadState loadStateOf(store.Store store) {
        return views.ViewFinder.handleOf(store);
    }

    /** Runs session once the holder is READY or LOADED, while renderer is alive. */
    public static void render(store.Store store, Renderer renderer, Function0 session) {
        views.ViewFinder.bind(store, renderer, session);
    }

    /** Runs session once the permission is granted, while renderer is alive. */
    public static void bind(status.Store store, Renderer renderer, Function0 session) {
        ((BaseStateHolder) store).whenReady(renderer, session);
    }

    /** The load state of a counted holder (the storage loaders and roots), from its primary data. */
    public static LoadState stateOf(store.Store store) {
        return views.ViewFinder.handleOf(store);
    }

    /** A permission state has LOADED once the system's answer for its permission is known. */
    public static LoadState stateOf(BaseStateHolder holder) {
        // -1 marks an answer not read yet; every other code counts as LOADED, whichever way the
        // answer went.
        return holder.config.state != -1 ? LoadState.LOADED : LoadState.IDLE;
    }

    /** Runs session once the permission state has LOADED (at once if it has), while renderer is alive. */
    public static void whenLoaded(app.state3.StateHolder holder, Renderer renderer, Function0 session) {
        // The observed value is ignored, because stateOf reads the holder again.
        // images.ImageLoader.register re-sends holder.config into pendingState, which wakes this
        // check. The lambda answers false while the holder is not LOADED, and true only after
        // session has run.
        views.ViewUtils.observeUntil(holder.pendingState, renderer, value -> {
            if (stateOf(holder) != LoadState.LOADED) {
                return false;
            }
            session.invoke();
            return true;
        });
    }

    /** A resolved path node is never null. */
    public static void markResolved(Object node) {
        java.util.Objects.requireNonNull(node, "resolved node");
    }

    /** A storage root just given access (a granted tree): its cached child names are read again. */
    public static void register(app.files.DirectoryNode root) {
        // Only the valid flag is cleared here; the cache's other fields are untouched.
        root.getNameCache().valid = false;
    }

    /** Fills a node's facts and, for a folder, its child count and size (the tree walk's binding). */
    public static void bindNode(app.files.FileNode node, app.state4.ErrorFactory toolsFile, viewer.EnumErrorFactory toolsFolder) {
        // File facts come first for every node, and folder counts are added only for a
        // DirectoryNode, so a plain file gets the same work as bindFile.
        view.ViewFinder.loadFileInfo(node, toolsFile);
        if (node instanceof app.files.DirectoryNode) {
            view.ViewFinder.loadFolderInfo((app.files.DirectoryNode) node, toolsFolder);
        }
    }

    /** Fills a node's facts (extension, mime type, modification time). */
    public static void bindFile(app.files.FileNode node, app.state4.ErrorFactory toolsFile) {
        view.ViewFinder.loadFileInfo(node, toolsFile);
    }

    /**
     * Where a node lies, as a row shows it: the storage's label followed by the folder path below
     * the storage root; the parent folder's path when no storage holds the node.
     */
    public static String locate(app.files.FileNode node, android.content.Context context, app.storage.StorageRootInfo storage) {
        app.files.DirectoryNode parent = node.getParent();
        String folder = parent != null && parent.getPath() != null ? parent.getPath() : "";
        // Without a storage, a node with no parent or no parent path gives "".
        if (storage == null) {
            return folder;
        }
        // below is joined to the label with no separator, so any slash must come from below; no
        // parent or an empty below gives the label alone.
        String below = parent != null ? app.imaging.ImageLoader.resolveRelativePath(parent, storage) : null;
        return below == null || below.isEmpty() ? storage.getLabel(context) : storage.getLabel(context) + below;
    }
}
