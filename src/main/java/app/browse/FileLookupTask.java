/*
 * Wraps a back-target lookup for one file as a zero-argument Kotlin function whose behaviour
 * depends on kind. The lookup itself goes through the storage manager of the fragment's view
 * model. Kind 1 does no lookup itself and returns Unit after scheduling new work on the
 * controller's executors.
 */
package app.browse;

import app.files.FileNode;
import app.viewstate.StateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import loader.FileLoader;

public final class FileLookupTask extends Lambda implements Function0 {
    // kind 0: look up the back target
    // kind 1: hand a kind-2 lookup and a kind-2 MenuRefreshAction to FileLoader
    // kind 2: look up the back target and keep it in the path cache
    public final int kind;
    public final FileActionController owner;
    public final FileNode file;

    public FileLookupTask(FileActionController fileActionController, FileNode fileNode, int i) {
        // super(0) declares the Lambda's arity as zero, matching Function0.
        super(0);
        this.kind = i;
        this.owner = fileActionController;
        this.file = fileNode;
    }

    public final FileNode computeBackPath() {
        int i = this.kind;
        FileNode fileNode = this.file;
        FileActionController fileActionController = owner;
        switch (i) {
            case 0:
                return fileActionController.view.fragment.getViewModel().storageManager.findBackTarget(fileNode);
            // Every kind except 0 lands here, so kind 1 would also write pathCache, but invoke
            // never routes kind 1 to this method.
            default:
                FileNode fileNode2h = fileActionController.view.fragment.getViewModel().storageManager.findBackTarget(fileNode);
                StateHolder stateHolder = fileActionController.pathCache;
                stateHolder.callback = fileNode2h;
                return fileNode2h;
        }
    }

    private void resolveResource() {
        int i = this.kind;
        FileNode fileNode = this.file;
        FileActionController fileActionController = this.owner;
        switch (i) {
            case 1:
                // Both the new lookup and the action are kind 2, so each writes pathCache when it
                // runs.
                FileLoader.load(fileActionController.executors, new MenuRefreshAction(fileActionController, 2), new FileLookupTask(fileActionController, fileNode, 2));
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Kinds other than 0 and 1 fall to default and run the caching lookup.
        switch (kind) {
            case 0:
                return computeBackPath();
            case 1:
                resolveResource();
                return Unit.INSTANCE;
            default:
                return computeBackPath();
        }
    }
}
