/*
 * Starts file operations and reports deletes for the file list. open wraps a DeleteRequest in a
 * CountViewModel, registers it with StorageLoader, and either refreshes it at once for a
 * FileWrapper or runs the prepare-file use case on the dispatcher with a ProbeRequest and a
 * StateListener. dispatchRequest posts a ParentedFile on the delete bus and tells the tracker.
 * Services and use cases sit in Lazy fields and are built on first use, the dispatcher and
 * notifier by ServiceFactory.
 */
package app.cache;

import android.content.Context;

import java.util.ArrayList;

import app.file.model.ParentedFile;
import app.file.request.DeleteRequest;
import app.file.request2.PrepareFileUseCase;
import app.file.request2.ProbeRequest;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.files.listener.CompositeFileListener;
import app.filetask.FileNotifier;
import app.filetask.FileOptions;
import app.factory.StorageLoader;
import app.injection.AppEvents;
import app.injection.MainExecutors;
import app.usecase.ExecutorDispatcher;
import app.util.Async;
import viewmodel.CountViewModel;
import com.dravavel.suite.event.EventBus;
import kotlin.Lazy;
import range.Checks;

public final class FileController {
   public final Context context;
   public final MainExecutors executors;
   public final CompositeFileListener tracker;
   public final AppEvents events;
   public final FileOptions cache;
   public final Lazy dispatcher$delegate;
   public final Lazy zipUseCase;
   public final Lazy copyUseCase;
   public final Lazy findUseCase;
   public final Lazy prepareFileUseCase;
   public final Lazy openFileUseCase;
   public final Lazy scanFolderUseCase;
   public final Lazy createFileUseCase;
   public final Lazy loadUseCase;
   public final Lazy resolveUseCase;
   public final Lazy extensionUseCase;
   public final Lazy cacheManager;
   public final Lazy requestCache$delegate;
   public final ArrayList pendingRequests;
   public final ArrayList listeners;
   /** The operations still pending (pendingRequests): their placeholder files, which the folder list shows. */
   public final ArrayList files;

   public FileController(Context context, MainExecutors mainExecutors, CompositeFileListener tracker, AppEvents events) {
      Checks.checkNotNullParameter(context, "context");
      Checks.checkNotNullParameter(mainExecutors, "mainExecutors");
      Checks.checkNotNullParameter(tracker, "abc");
      Checks.checkNotNullParameter(events, "events");
      this.context = context;
      this.executors = mainExecutors;
      this.tracker = tracker;
      this.events = events;
      this.cache = new FileOptions();
      // Index 0 makes ServiceFactory build an ExecutorDispatcher from the executors' lazy executor
      // and main executor; nothing is created until getDispatcher is first called.
      this.dispatcher$delegate = Checks.lazy(new ServiceFactory(this, 0));
      this.zipUseCase = Checks.lazy(ComponentFactory.ZIP_USE_CASE);
      this.copyUseCase = Checks.lazy(ComponentFactory.PROCESS_USE_CASE);
      this.findUseCase = Checks.lazy(ComponentFactory.FIND_USE_CASE);
      this.prepareFileUseCase = Checks.lazy(ComponentFactory.PREPARE_FILE_USE_CASE);
      this.openFileUseCase = Checks.lazy(ComponentFactory.OPEN_FILE_USE_CASE);
      this.scanFolderUseCase = Checks.lazy(ComponentFactory.SCAN_FOLDER_USE_CASE);
      this.createFileUseCase = Checks.lazy(ComponentFactory.CREATE_FILE_USE_CASE);
      this.loadUseCase = Checks.lazy(ComponentFactory.LOAD_USE_CASE);
      this.resolveUseCase = Checks.lazy(ComponentFactory.RESOLVE_USE_CASE);
      this.extensionUseCase = Checks.lazy(ComponentFactory.EXTENSION_USE_CASE);
      this.cacheManager = Checks.lazy(ComponentFactory.CACHE_MANAGER_APP);
      // Index 1 builds a FileNotifier on this context; FileOpHandler reaches it through
      // getRequestCache to show and cancel copy notifications.
      this.requestCache$delegate = Checks.lazy(new ServiceFactory(this, 1));
      this.pendingRequests = new ArrayList<>();
      this.listeners = new ArrayList<>();
      // files is the same list object as pendingRequests, not a copy, so adds and removes made
      // through pendingRequests, as FileOpHandler does, show in files.
      this.files = this.pendingRequests;
   }

   public final ExecutorDispatcher getDispatcher() {
      return (ExecutorDispatcher)this.dispatcher$delegate.getValue();
   }

   public final FileNotifier getRequestCache() {
      return (FileNotifier)this.requestCache$delegate.getValue();
   }

   public final CountViewModel open(FileNode file, DirectoryNode parant) {
      Checks.checkNotNullParameter(file, "file");
      DeleteRequest request = new DeleteRequest(file, parant);
      CountViewModel b_ = new CountViewModel(request);
      StorageLoader.track(b_);
      // A FileWrapper skips the prepare use case: its view model is refreshed right away and
      // returned.
      if (file instanceof FileWrapper) {
         StorageLoader.refresh(b_);
         return b_;
      } else {
         ProbeRequest j_ = new ProbeRequest(this.context, this.cache, request);
         // The caller gets the view model at once; the outcome reaches it through the
         // StateListener built with it and this controller.
         Async.dispatchWithDefaults(this.getDispatcher(), (PrepareFileUseCase)this.prepareFileUseCase.getValue(), j_, new StateListener(b_, this, 1), 24);
         return b_;
      }
   }

   /** open, as the file list's delete dialogs start a delete and count its result. */
   public final CountViewModel createCount(FileNode file, DirectoryNode parent) {
      return open(file, parent);
   }

   /** Drops a file that was deleted outside the app's requests (the system's delete confirmation). */
   public final void remove(FileNode file) {
      // The parent is taken from the file itself, since the caller supplies none.
      dispatchRequest(new DeleteRequest(file, file.getParent()));
   }

   public final void dispatchRequest(DeleteRequest request) {
      Checks.checkNotNullParameter(request, "request");
      // Delete-bus subscribers, such as FileRepository's kind 0 BusListener, get a ParentedFile
      // built from the request's file and parent; the tracker then receives the same pair through
      // onSeekRequested.
      ParentedFile message = new ParentedFile(request.file, request.parent);
      EventBus.post(this.events.getBus().deleteBus, message);
      FileNode file = message.file;
      DirectoryNode parent = message.parent;
      this.tracker.onSeekRequested(file, parent);
   }
}
