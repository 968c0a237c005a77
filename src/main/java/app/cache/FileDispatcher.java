/*
 * Keeps the parts of a CacheManager's file-info load as public fields, filled in one step by
 * joinFileLoad once the subclass has built them. Until that call every field is null, so readers
 * must come after it.
 */
package app.cache;

import java.util.LinkedHashMap;

import app.media.request.StorageTaskRunner;
import app.usecase.RequestDispatcher;

/**
 * The file-info load of the CacheManager under the names file2.FilePresenter reads: states is the
 * file state cache, pending the pending file requests, scope the request dispatcher, context the
 * file task runner and loadBlock the listener that files the result (CacheListener type 2).
 * Each part names its runner context, so a CacheManager's own context (its Context) hides them:
 * callers read them through the part's type.
 */
public abstract class FileDispatcher extends filemanager.FileDispatcher {
    public PageLruCache states;
    public LinkedHashMap pending;
    public LoadBlock loadBlock;
    public RequestDispatcher scope;
    public StorageTaskRunner context;

    /** Called once the CacheManager has built its file-info parts. */
    protected final void joinFileLoad(PageLruCache states, LinkedHashMap pending, LoadBlock loadBlock,
            RequestDispatcher scope, StorageTaskRunner context) {
        // Each argument is stored as given. A second call replaces all five references together.
        this.states = states;
        this.pending = pending;
        this.loadBlock = loadBlock;
        this.scope = scope;
        this.context = context;
    }
}
