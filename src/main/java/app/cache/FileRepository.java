/*
 * Holds the file list's cached state for each storage and the parts that load it. The constructor
 * takes its executors, events and storage loader from the App singleton, then builds the Renderer
 * scope, a request dispatcher, a media loader around the given Repository and two
 * StorageListeners. It then starts the scope and subscribes a kind 0 BusListener to the delete
 * bus, so deleted files leave the storage maps. getAllItems flattens the node maps of all
 * storages.
 */
package app.cache;

import android.app.Application;

import com.dravavel.fileall.FileAll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import app.data.Repository;
import core.App;
import app.factory.StorageLoader;
import androidx.lifecycle.MutableLiveData;
import loading.LoadState;
import app.media.request.MediaLoader;
import app.media.request.StorageTaskRunner;
import app.selnelix.NodeMap;
import render.Renderer;
import app.injection.AppEvents;
import app.injection.MainExecutors;
import app.state5.MapCounterState;
import app.state5.StorageCounterState;
import app.usecase.RequestDispatcher;
import kotlin.Lazy;
import range.Checks;

public final class FileRepository {
   public final AppEvents events;
   public final StorageLoader storage;
   public final Renderer cache;
   public final RequestDispatcher dispatcher;
   public final MediaLoader fileDataSource;
   public final StorageTaskRunner sorter;
   public final Lazy lazyMimeTypes;
   public final LinkedHashMap pendingMap;
   public final StorageListener storageListener;
   public final StorageListener deleteListener;
   /**
    * storageSet maps each storage root to its StorageCounterState, whose node map holds the files
    * known for that storage; StorageListener and the delete BusListener both read and change it.
    */
   public final MapCounterState storageSet;
   /** A folder listing's parts as the folder presenter starts it (with the dispatcher): the loader (kind 3 lists a folder) and the selection listener. */
   public final MediaLoader context;
   public final StorageListener callback;
   /** The first load of the storage roots (MainActivity): NOT_LOADED, LOADING, LOADED. */
   public final MutableLiveData loadState = new MutableLiveData(LoadState.NOT_LOADED);

   public FileRepository(Repository fileDataSource) {
    Application application = FileAll.instance;
    MainExecutors mainExecutors = App.get().getMainViewModel();
    AppEvents appEvents = App.get().getServices();
    StorageLoader storageManager = App.get().getAnalyticsModule();
    Checks.checkNotNullParameter(fileDataSource, "fileDataSource");
    Checks.checkNotNullParameter(mainExecutors, "mainExecutors");
    Checks.checkNotNullParameter(appEvents, "events");
    Checks.checkNotNullParameter(storageManager, "storageManager");
    this.events = appEvents;
    this.storage = storageManager;
    this.cache = new Renderer();
    this.dispatcher = new RequestDispatcher(mainExecutors.background, mainExecutors.main, 1);
    this.lazyMimeTypes = Checks.lazy(new ExecutorProvider(mainExecutors, 1));
    this.fileDataSource = new MediaLoader(fileDataSource, 3);
    this.sorter = new StorageTaskRunner(2);
    this.pendingMap = new LinkedHashMap<>();
    // Kind 1 handles folder selections and kind 0 storage opens; callback below is this same kind
    // 1 instance.
    this.storageListener = new StorageListener(this, 1);
    this.storageSet = new MapCounterState();
    this.deleteListener = new StorageListener(this, 0);
    this.context = this.fileDataSource;
    this.callback = this.storageListener;
    BusListener listener = new BusListener(0, this);
    this.cache.start();
    // drop deleted files from the cached storage maps
    this.events.getBus().deleteBus.subscribe(this.cache, listener);
   }

   public final ArrayList getAllItems() {
      MapCounterState storageSet = this.storageSet;
      ArrayList list = new ArrayList<>();
      for (StorageCounterState state : (Collection<StorageCounterState>) storageSet.entries.values()) {
         // A file held under two storages appears twice, since values are appended without
         // removing duplicates; each call returns a new list.
         list.addAll(((NodeMap) state.storageHelper.nodes).map.values());
      }

      return list;
   }

   /** Where the first load's request comes from: the storage loader (its root storage request). */
   public final StorageLoader getRequestFactory() {
      return this.storage;
   }

   /** The scope the repository's loads and subscriptions run on. */
   public final Renderer getScope() {
      return this.cache;
   }
}
