/*
 * Builds SyncController collaborators or starts a media load, depending on index. Indexes 0, 1 and
 * 6 create a FileController, a FileRepository and a Notifier from the controller's fields, and any
 * other index outside 0 to 6 creates an ExecutorDispatcher. Indexes 2 to 5 run load() and return
 * Unit.
 */
package app.cache;

import java.util.concurrent.Executor;

import app.async.Async;

import app.data.Repository;

import app.media.request.AudioRequest;
import app.media.request.IdentityRequestValue;
import app.media.request.ImageRequest;
import app.media.request.MediaLoader;

import app.session.Session;

import app.usecase.ExecutorDispatcher;

/**
 * Lazy factory that uses index to decide what invoke() builds or starts for a SyncController.
 */
public final class SessionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SyncController component;

    /**
     * super(0) declares the lambda as taking no arguments, which matches Function0.
     */
    public SessionProvider(SyncController han, int i) {
        super(0);
        this.index = i;
        this.component = han;
    }

    /**
     * Each media case marks its session as loading before Async.execute is called, so the
     * ListenerAdapter's finishLoading later ends a load that has already started. Index 2 pairs
     * the file session with adapter kind 1, index 3 pairs the image session with kind 2, and index
     * 4 pairs the audio session with kind 3; the MediaLoader modes are 0, 1 and 2 in the same
     * order.
     */
    public final void load() {
        int i = this.index;
        SyncController han = this.component;
        switch (i) {
            case 2: {
                Session fileFlow = han.getFileFlow();
                fileFlow.startLoading();
                Async.execute(
                        (ExecutorDispatcher) han.eventHub.getValue(),
                        new MediaLoader(
                                (Repository) han.documentFlow.getValue(),
                                0),
                        new AudioRequest(),
                        new ListenerAdapter(fileFlow, han, 1),
                        24);
                return;
            }
            case 3: {
                Session imageFlow = han.getImageFlow();
                imageFlow.startLoading();
                Async.execute(
                        (ExecutorDispatcher) han.eventHub.getValue(),
                        new MediaLoader(
                                (Repository) han.documentFlow.getValue(),
                                1),
                        new ImageRequest(),
                        new ListenerAdapter(imageFlow, han, 2),
                        24);
                return;
            }
            case 4: {
                Session audioFlow = han.getAudioFlow();
                audioFlow.startLoading();
                Async.execute(
                        (ExecutorDispatcher) han.eventHub.getValue(),
                        new MediaLoader(
                                (Repository) han.documentFlow.getValue(),
                                2),
                        new IdentityRequestValue(),
                        new ListenerAdapter(audioFlow, han, 3),
                        24);
                return;
            }
            default: {
                // Index 5, or any index outside 2 to 4 that reaches load(), enqueues videos
                // instead of going through Async.execute.
                han.enqueueVideos(true, false);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Unit is the result for the indexes that only start work through load().
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int ind = this.index;
        SyncController han = this.component;
        switch (ind) {
            case 0: {
                return new FileController(
                        han.context,
                        han.executors,
                        han.cache,
                        han.events);
            }
            case 1: {
                return new FileRepository(
                        (Repository) han.documentFlow.getValue());
            }
            case 2:
                load();
                return unit;
            case 3:
                load();
                return unit;
            case 4:
                load();
                return unit;
            case 5:
                load();
                return unit;
            case 6:
                return new Notifier(han.context);
            default: {
                // Every index above 6, and any negative index, builds an ExecutorDispatcher from
                // the secondary executor's lazy value and the primary executor.
                return new ExecutorDispatcher(
                        (Executor) han.executors.secondaryExecutor.getValue(),
                        han.executors.primaryExecutor);
            }
        }
    }
}
