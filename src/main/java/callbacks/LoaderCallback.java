/*
 * Starts one storage task each time it is invoked: it takes the loader's dispatcher from
 * executorsLazy and passes it to Async.dispatchWithDefaults with a StorageTaskRunner, a
 * StorageLookup over the loader's context and root storage, and a StorageEventHandler bound back
 * to the same loader. The constructor only stores its three arguments.
 */
package callbacks;

import android.os.storage.StorageManager;

import app.factory.StorageEventHandler;
import app.factory.StorageLoader;
import app.file.storage.StorageLookup;
import app.media.request.StorageTaskRunner;
import app.usecase.ExecutorDispatcher;
import app.util.Async;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import loading.ResultCollector;

/**
 * Runs when the collector's storages have all loaded; kind 7 reads each storage's usage
 * (StorageTaskRunner 10), and its result refreshes the all-storage counter
 * (StorageEventHandler kind 1).
 */
public final class LoaderCallback extends Lambda implements Function0 {
    public final StorageLoader loader;
    public final int kind;
    public final ResultCollector collector;

    public LoaderCallback(StorageLoader loader, int kind, ResultCollector collector) {
        super(0);
        this.loader = loader;
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public Object invoke() {
        // The dispatcher and the root storage are both read here, when the callback runs, not when
        // it is built.
        Async.dispatchWithDefaults((ExecutorDispatcher) loader.executorsLazy.getValue(), new StorageTaskRunner(10),
                new StorageLookup(loader.context, loader.getRootStorage().rootStorage), new StorageEventHandler(loader, 1), 24);
        return Unit.INSTANCE;
    }
}
