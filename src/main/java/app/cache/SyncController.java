/*
 * Owns one Renderer scope and a set of lazily created media sessions, and drives how they load.
 * enqueueImages, enqueueAudio, enqueueFiles and enqueueVideos can cancel a session first, then
 * pass it to runFlow. runFlow starts it only from IDLE and runs a FlowAction behind a Condition
 * from getSession(). The video flow's completion is a FlowBranch, which enqueues the other three
 * and, through a BatchStep, calls publishFlows to send a snapshot of their caches to the eventHub
 * dispatcher. The constructor starts the scope before subscribing two ResultDispatchers to it.
 */
package app.cache;

import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.content.Context;

import app.async.Async;

import com.dravavel.fileall.FileAll;

import app.injection.AppEvents;
import app.injection.MainExecutors;
import render.Renderer;
import app.file.model.EventHolder;
import app.media.request.CombinedRequest;
import app.media.request.StorageTaskRunner;
import app.usecase.ExecutorDispatcher;
import app.session.Session;
import app.session.SessionState;
import permissions.PermissionManager;
import app.condition.Condition;
import range.Checks;
import app.view.ViewFinder;
import app.files.listener.CompositeFileListener;
import app.util.FileUtils;
import app.handler.FlowHandler;
import core.App;
import app.loader.ImageLoader;
import app.flow.Batch;
import app.flow.Flow;
import loading.LoadState;
import java.util.List;

public final class SyncController {

    public final Context context;
    public final MainExecutors executors;
    public final AppEvents events;

    /**
     * Started in the constructor. Each load, batch and subscription shown here runs on it.
     */
    public final Renderer scope = new Renderer();
    public final CompositeFileListener cache = new CompositeFileListener();

    /**
     * Each Lazy creates its value on the first getValue call and returns that same value
     * afterwards; the SessionProvider ones get this controller and a mode.
     */
    public final kotlin.Lazy documentFlow = Checks.lazy(ComponentFactory.DOCUMENT);

    public final kotlin.Lazy session = Checks.lazy(ComponentFactory.SESSION);

    public final kotlin.Lazy dispatcher = Checks.lazy(ComponentFactory.DISPATCHER);

    public final kotlin.Lazy repository = Checks.lazy(new SessionProvider(this, 1));

    public final kotlin.Lazy store = Checks.lazy(new SessionProvider(this, 0));

    public final kotlin.Lazy archiveFlow = Checks.lazy(new SessionProvider(this, 6));

    public final kotlin.Lazy imageFlow = Checks.lazy(ComponentFactory.IMAGE);

    public final kotlin.Lazy audioFlow = Checks.lazy(ComponentFactory.AUDIO);

    public final kotlin.Lazy fileFlow = Checks.lazy(ComponentFactory.FILE);

    public final kotlin.Lazy videoFlow = Checks.lazy(ComponentFactory.VIDEO);

    public final kotlin.Lazy eventHub = Checks.lazy(new SessionProvider(this, 7));

    public SyncController(Application context,
        MainExecutors mainExecutors) {

        // The stored context is the constructor argument, and events come from
        // App.get().getServices().
        Application context2 = FileAll.instance;
        AppEvents appEvents = App.get().getServices();

        this.context = context;
        this.executors = mainExecutors;
        this.events = appEvents;

        // The scope is started before the subscriptions below use it.
        this.scope.start();

        // Two ResultDispatchers on this controller: mode 1 listens to the event holder's event and
        // mode 0 to the delete bus, both on scope.
        ResultDispatcher receiverAdapter = new ResultDispatcher(this, 1);
        ResultDispatcher flowListener = new ResultDispatcher(this, 0);

        ((EventHolder) this.events.eventHolder.getValue()).event.subscribe(
                this.scope, receiverAdapter);

        this.events.getBus().deleteBus.subscribe(this.scope, flowListener);
    }

    public static final void publishFlows(SyncController store) {

        // Reading all four sessions creates any that does not exist yet.
        final Session videoFlow = store.getVideoFlow();

        // toList copies each firstCache's values, so the request holds a snapshot that later cache
        // changes do not alter.
        final List images = CollectionsKt.toList(
                store.getImageFlow().getCache().firstCache.values());

        final List audioFiles = CollectionsKt.toList(
                store.getAudioFlow().getCache().firstCache.values());

        final List fileNodes = CollectionsKt.toList(
                store.getFileFlow().getCache().firstCache.values());

        final CombinedRequest request = new CombinedRequest(
                images, audioFiles, fileNodes);

        // Results go to a ListenerAdapter for the video session in mode 0.
        final ListenerAdapter listener = new ListenerAdapter(videoFlow, store, 0);

        Async.execute(
                (ExecutorDispatcher) store.eventHub.getValue(),
                new StorageTaskRunner(0),
                request,
                listener,
                24
        );
    }

    public final Session getFileFlow() {
        return (Session) this.fileFlow.getValue();
    }

    /**
     * Starts one session: marks it loading, attaches a FlowHandler to its flow, then runs the
     * condition's batch with a FlowAction. That FlowAction calls function0 at once if the
     * condition holds, or else passes it to the condition. The session is returned to no one here,
     * so callers keep their own reference.
     */
    public final void runFlow(Session flow, Condition condition, kotlin.jvm.functions.Function0 function0) {

        final Session imageFlow = flow;

        // Only an idle session is started.
        if (!Checks.equal(ViewFinder.getState(imageFlow), LoadState.IDLE)) {
            return;
        }

        final Session session = imageFlow;

        // The FlowHandler in mode 2 is attached to the session's flow before the condition batch
        // runs.
        ImageLoader.markLoading(session);

        final Session flow2 = session;

        final Session imageFlow2 = imageFlow;
        final FlowHandler errorHandler = new FlowHandler(this, 2, imageFlow2);

        final Flow dumpFailure = flow2.flow;

        final Renderer imageState = this.scope;

        ImageLoader.loadBatch(dumpFailure, imageState, errorHandler);

        final SyncController store = this;

        final Batch batch = condition.createBatch();

        ViewFinder.runSequence(batch, imageState,
                new FlowAction(batch, store, imageFlow, condition, function0));

        batch.execute(imageState);

        // Only the condition batch's state is checked, not the session's; any value but LOADED
        // sets the session to FAILED.
        if (!Checks.equal(ViewFinder.getState(batch), LoadState.LOADED)) {

            FileUtils.setState(imageFlow.getState(), SessionState.FAILED);
        }
    }

    /**
     * Returns the file session whether or not runFlow started it. cancelFirst cancels the current
     * one first, and SessionProvider mode 2 is the completion.
     */
    public final Session enqueueFiles(boolean cancelFirst) {

        if (cancelFirst) {

            final Session current = this.getFileFlow();

            current.cancel();
        }

        final Session flow = this.getFileFlow();

        final SyncController controller = this;

        this.runFlow(flow, controller.getSession().fileCondition(),
                new SessionProvider(controller, 2));

        return flow;
    }

    /**
     * Same as enqueueFiles for the image session, with imageCondition and SessionProvider mode 3.
     */
    public final Session enqueueImages(boolean cancelFirst) {

        if (cancelFirst) {

            final Session current = this.getImageFlow();

            current.cancel();
        }

        final Session flow = this.getImageFlow();

        final SyncController controller = this;

        this.runFlow(flow, controller.getSession().imageCondition(),
                new SessionProvider(controller, 3));

        return flow;
    }

    /**
     * Unlike the others, the completion is a FlowBranch in mode 0 carrying forward, which goes on
     * to enqueue images, audio and files.
     */
    public final Session enqueueVideos(boolean cancelFirst, boolean forward) {

        if (cancelFirst) {

            final Session current = this.getVideoFlow();

            current.cancel();
        }

        final Session flow = this.getVideoFlow();
        final SyncController controller = this;

        this.runFlow(flow, controller.getSession().videoCondition(),
                new FlowBranch(controller, forward, 0));

        return flow;
    }

    /**
     * enqueueVideos, as the all-media list loads: the video flow's completion goes on to reload the
     * other media flows when forward is set.
     */
    public final Session load(boolean cancelFirst, boolean forward) {
        return enqueueVideos(cancelFirst, forward);
    }

    /** enqueueImages, as the all-images list loads (false) and refreshes (true) its session. */
    public final Session load(boolean cancelFirst) {
        return enqueueImages(cancelFirst);
    }

    /** enqueueFiles without cancelling, as the FILE tab's files lazy loads the file flow. */
    public final Session load() {
        return enqueueFiles(false);
    }

    /**
     * Audio variant, with audioCondition and SessionProvider mode 4 as the completion.
     */
    public final Session enqueueAudio(boolean cancelFirst) {

        if (cancelFirst) {

            final Session current = this.getAudioFlow();

            current.cancel();
        }

        final Session flow = this.getAudioFlow();

        final SyncController controller = this;

        this.runFlow(flow, controller.getSession().audioCondition(),
                new SessionProvider(controller, 4));

        return flow;
    }

    /** The cache of per-file states (getDispatcher), as the image info presenter reads it. */
    public final CacheManager getStateStore() {
        return getDispatcher();
    }

    /**
     * getStateStore, getCounters, getIndexer and getStorage all return this one lazily created
     * CacheManager.
     */
    public final CacheManager getDispatcher() {
        return (CacheManager) this.dispatcher.getValue();
    }

    /** The metadata states (getDispatcher), as the file rows read them. */
    public final CacheManager getCounters() {
        return getDispatcher();
    }

    /** The file operations (getStore), as the category lists' view model reads them. */
    public final FileController fileOptionManager() {
        return getStore();
    }

    /**
     * getStore, fileOptionManager and getController share this one FileController, created by
     * SessionProvider mode 0.
     */
    public final FileController getStore() {
        return (FileController) this.store.getValue();
    }

    public final FileRepository getRepository() {
        return (FileRepository) this.repository.getValue();
    }

    public final Session getImageFlow() {
        return (Session) this.imageFlow.getValue();
    }

    public final Session getVideoFlow() {
        return (Session) this.videoFlow.getValue();
    }

    /**
     * Returns the PermissionManager that supplies the image, audio, file and video conditions used
     * by runFlow and FlowBranch.
     */
    public final PermissionManager getSession() {
        return (PermissionManager) this.session.getValue();
    }

    public final Session getAudioFlow() {
        return (Session) this.audioFlow.getValue();
    }

    /** The file-task store (getStore), whose listeners are the compress tasks still running. */
    public final FileController getController() {
        return getStore();
    }

    /** The cache manager (getDispatcher), as the folder page asks it to refresh a folder. */
    public final CacheManager getIndexer() {
        return getDispatcher();
    }

    /** The cache manager (getDispatcher), as the folder page asks it to measure a folder again. */
    public final CacheManager getStorage() {
        return getDispatcher();
    }
}
