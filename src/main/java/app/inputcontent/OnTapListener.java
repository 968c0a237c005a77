/*
 * Dispatches many unrelated callback interfaces through one object: the constructor's kind picks a
 * branch inside perform, apply, invoke and execute, and payload is cast to whatever type that
 * branch works on. The remaining callbacks (accept, onComplete, positionForTime, getScore,
 * onEvent, handleCommitContent, updateRefreshRate) never read kind and simply cast payload, so
 * each instance must be built with a payload of the type its caller will use.
 * ContentInputConnection, for example, calls handleCommitContent, so its listener's payload has to
 * be a View. Any mismatch surfaces as a ClassCastException at call time rather than at
 * construction.
 */
package app.inputcontent;

import actions.ActionCallback;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.emoji2.text.s_2;
import androidx.fragment.app.i1_2;

import app.util.Async;

import auth.Credentials;

import backend.HttpBackend;
import backend.HttpRequest;
import backend.HttpResponse;

import backup.BackupCallback;
import backup.BackupController;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;

import com.dravavel.fileall.FileAll;
import com.dravavel.suite.event.EventBus;
import com.google.firebase.encoders.EncodingException;

import common.Jobs;
import common.StoreQuery;
import common.ValueHolder;

import content.ContentBuilder;
import content.ContentBuilderApi31;
import content.ContentBuilderCompat;
import content.ViewContent;

import counter.CounterFragment;

import counterdata.CountValue;
import counterdata.CounterItem;

import counterevents.CountChangedEvent;
import counterevents.EventHub;

import app.ui.state.CounterViewModel;

import counterstate.CounterState;
import counterstate.UiState;

import countertasks.ItemTask;
import countertasks.SaveTask;

import di.AppGraph;

import drm.DrmEventListener;

import encoding.Encoding;

import events.ListenerEvent;

import extractor.SampleTiming;
import app.media2.TimeMapper;

import footer.FooterFragment;
import footer.FooterPresenter;

import app.browser.FileDirFragment;
import app.browser.FileDirComponent;

import host.FragmentHost;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import range.Checks;

import kotlin.Lazy;

import lifecycle.CompletionCallback;

import live.ObserverAdapter;

import login.LoginRequest;

import mapping.ResultMapper;

import app.metadata.Metadata;

import metrics.HealthMetrics;

import observers.StateObserver;

import panel.PanelController;
import panel.PanelViewModel;

import parsing.ResponseParser;

import player.DeviceDetails;
import player.PlaybackState;
import player.PlayerCore;
import player.PlayerImpl;
import player.PlayerListener;
import player.TrackFormat;

import remote.RemoteService;

import request.RequestLimit;

import retry.RetryFunction;

import runtime.Destination;

import scheduling.Initializer;
import scheduling.Uploader;

import state.ReadyState;
import state.SyncState;
import state.ViewState;

import status.RunStatus;

import store.CleanUpTask;
import store.ClearTask;
import store.CursorFunction;
import store.EventMetadata;
import store.EventRepository;
import store.EventStore;
import store.MetricsRepository;

import support.ViewFinder;

import synchronization.CriticalSection;

import text.TextGroup;

import time.Clock;

import tracks.TrackInfo;

import transport.TransportCallback;

import util.AppComponent;
import util.EventConsumer;
import util.LogHelper;
import util.Numbers;

import video.Provider;
import video.VideoDimensions;

import views.ViewUtils;

import work.WorkCallback;

/**
 * Single callback object implementing several callback interfaces; {@code kind} selects
 * which behaviour a call runs and {@code payload} carries the object it acts on.
 */
public final class OnTapListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ActionCallback, ListenerEvent, WorkCallback, TransportCallback, RetryFunction, CriticalSection, CursorFunction, AppComponent, EventConsumer, TimeMapper, ScoreProvider, CompletionCallback {
    /**
     * Read only by the switching methods; a kind outside their listed cases falls into each
     * switch's default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so the same instance can serve one behaviour only.
     */
    public final Object payload;

    public OnTapListener(final int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /** A pull on a list's refresh spinner: kind 4 refreshes the folder list. */
    @Override
    public final void onRefresh() {
        // Reuses perform, so a refresh follows the same kind dispatch: kind 4 refreshes a folder
        // list and every other kind runs the footer branch.
        perform();
    }

    @Override
    public final void perform() {
        final int kind = this.kind;
        Object obj = this.payload;
        // Kind 4 expects a FileDirFragment payload; any other kind expects a FooterFragment.
        switch (kind) {
            case 4:
                final int rootIndex = FileDirFragment.ROOT_INDEX;
                final FileDirFragment history = (FileDirFragment) obj;
                Checks.checkParameterNotNull(history, "this$0");
                ((FileDirComponent) history.getPresenter()).selection.refreshSilently(true);
                break;
            default:
                final int flag = FooterFragment.initialFlag;
                final FooterFragment footer = (FooterFragment) obj;
                Checks.checkParameterNotNull(footer, "this$0");
                final PanelController controller = ((FooterPresenter) footer.getPresenter()).controller;
                final FooterPresenter presenter = controller.presenter;
                final PanelViewModel viewModel = (PanelViewModel) presenter.fragment.getViewModel();
                // Nothing happens at all unless the panel view model reports ready.
                if (((ReadyState) (ViewState) viewModel.readyState.getValue()).isReady()) {
                    final Application application = FileAll.instance;
                    final BackupController backup = AppGraph.get().backupController();
                    SyncState state = backup.getState();
                    state.getClass();
                    // A backup is started only from the IDLE status, so a backup that is already
                    // in progress is not started a second time.
                    if (Checks.areEqual(ViewFinder.statusOf(state), RunStatus.IDLE)) {
                        SyncState current = backup.getState();
                        current.getClass();
                        Jobs.start(current);
                        RemoteService service = (RemoteService) backup.remoteService.getValue();
                        RequestLimit limit = new RequestLimit(10);
                        Credentials credentials = backup.getAccount().credentials;
                        Context context = backup.context;
                        // After the state is started, a login request built from the backup's
                        // context and account credentials goes to the remote service, with a
                        // request limit of 10 and a BackupCallback for the result.
                        Async.dispatchWithDefaults(service, limit, new LoginRequest(context, credentials), new BackupCallback(backup, 1), 24);
                    }
                    // State is read again here so the observer sees the state as it is after any
                    // start above; the observer is attached even when no backup was started.
                    SyncState latest = backup.getState();
                    FooterFragment fragment = presenter.fragment;
                    fragment.getClass();
                    StateObserver observer = new StateObserver(viewModel, 10, controller);
                    latest.getClass();
                    ObserverAdapter adapter = new ObserverAdapter(observer, 2);
                    // Binds the state's liveData to the footer fragment through an adapter that
                    // wraps a StateObserver over the view model and controller.
                    ViewUtils.observe(latest.liveData, fragment, adapter);
                }
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Any Throwable, including the checked IOException from networking, is rethrown unchanged
        // through sneakyThrow, because apply declares no checked exceptions.
        try {
            switch (this.kind) {
                // Kind 7: payload is the HttpBackend and the argument an HttpRequest; the result
                // is a gzip-compressed JSON POST turned into an HttpResponse.
                case 7: {
                    HttpBackend backend = (HttpBackend) this.payload;
                    HttpRequest request = (HttpRequest) obj;
                    backend.getClass();
                    URL url = request.url;
                    if (Log.isLoggable(ViewFinder.tag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30 seconds, while the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; a redirect status is instead returned to
                    // the caller together with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only writing the request body maps connection and encoding failures to status codes.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        // Closing the gzip stream at the end of the try-with-resources writes its
                        // trailer, so the body is complete before the response code is read.
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        ViewFinder.tag("CctTransportBackend");
                        // Connection and unknown-host failures become status 500, with no redirect
                        // URL and zero wait.
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        ViewFinder.tag("CctTransportBackend");
                        // Encoding failures and any other I/O error while writing become status
                        // 400.
                        return new HttpResponse(400, null, 0L);
                    }
                    // From here on, an IOException (for example while reading the status) is not
                    // mapped to a status and escapes through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (Log.isLoggable(ViewFinder.tag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", Integer.valueOf(responseCode));
                    }
                    ViewFinder.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    ViewFinder.logHeader(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    HttpResponse response;
                    // For 302, 301 or 307 the Location header becomes the redirect URL; a missing
                    // header makes new URL throw MalformedURLException.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        URL location = new URL(httpURLConnection.getHeaderField("Location"));
                        response = new HttpResponse(responseCode, location, 0L);
                    } else {
                        // Any other non-200 status is returned with only its code and no parsed
                        // body.
                        if (responseCode != 200) {
                            return new HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only waitMillis from the parsed body is kept, as the response's
                            // third field.
                            response = new HttpResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis);
                        }
                    }
                    return response;
                }
                // Every other kind: payload is a Map and the argument a Cursor. Rows are grouped
                // by the long in column 0, and columns 1 and 2 go into an EventMetadata. For
                // example, rows (5,a,b), (5,c,d) and (7,e,f) produce key 5 with two entries and
                // key 7 with one. Keys are boxed Longs.
                default: {
                    Map map = (Map) this.payload;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventStore.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        Set set = (Set) map.get(contextId);
                        if (set == null) {
                            set = new HashSet();
                            map.put(contextId, set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result is delivered by filling the payload map; the return value is
                    // always null.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        // Payload is the value being reported and the argument is the PlayerListener; any kind not
        // listed is treated as a video-dimensions change.
        switch (i) {
            case 15:
                PlaybackState playbackState = (PlaybackState) obj2;
                PlayerListener listener = (PlayerListener) obj;
                int flags = PlayerCore.COMMAND_FLAGS;
                listener.onPlaybackStateChanged(playbackState);
                break;
            case 16:
                TrackInfo trackInfo = (TrackInfo) obj2;
                PlayerListener trackListener = (PlayerListener) obj;
                int trackFlags = PlayerCore.COMMAND_FLAGS;
                trackListener.onTracksChanged(trackInfo);
                break;
            case 17:
                ((PlayerListener) obj).onPlaybackStateChanged(((PlayerImpl) obj2).internal.playbackState);
                break;
            case 18:
                ((PlayerListener) obj).onMetadata((Metadata) obj2);
                break;
            case 19:
                ((PlayerListener) obj).onItemsChanged((List) obj2);
                break;
            case 20:
                ((PlayerListener) obj).onDeviceDetailsChanged((DeviceDetails) obj2);
                break;
            case 21:
                ((PlayerListener) obj).onTextGroup((TextGroup) obj2);
                break;
            default:
                ((PlayerListener) obj).onVideoDimensionsChanged((VideoDimensions) obj2);
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((DrmEventListener) obj).onSessionError((Exception) this.payload);
    }

    @Override
    public final Object execute() {
        Object result;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            // Kind 8 deletes by age: cutoff = clock time − cleanUpAgeMs, so a time of 100,000 with
            // an age of 30,000 gives a cutoff of 70,000. The Integer that CleanUpTask returns
            // inside the transaction is unboxed and then boxed again into result.
            case 8:
                EventStore store = (EventStore) ((EventRepository) obj);
                long cutoff = ((Clock) store.clock).getTime() - store.config.cleanUpAgeMs;
                result = ((Integer) store.inTransaction(new CleanUpTask(store, cutoff, 0))).intValue();
                break;
            case 9:
                // Kind 9 runs ClearTask inside a store transaction and returns null.
                EventStore eventStore = (EventStore) ((Uploader) obj).eventStore;
                eventStore.getClass();
                eventStore.inTransaction(new ClearTask(eventStore, 0));
                result = null;
                break;
            // Kind 10 reads dropped-event counts into a HealthMetrics value through a ResultMapper
            // that shares the map and holder created here.
            case 10:
                EventStore metricsStore = (EventStore) ((MetricsRepository) obj);
                metricsStore.getClass();
                int defaultValue = HealthMetrics.DEFAULT_VALUE;
                ValueHolder holder = new ValueHolder(7);
                HashMap map = new HashMap();
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                try {
                    result = (HealthMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ResultMapper(metricsStore, map, holder, 5));
                    // This is reached only if the cursor mapping did not throw; on an exception
                    // endTransaction rolls the work back, which is standard Android SQLite
                    // behaviour.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                // Every other kind: each Destination returned by StoreQuery(3) inside a
                // transaction is handed to the scheduler, with 1 as the second argument; the
                // result is null.
                Initializer initializer = (Initializer) obj;
                EventStore pendingStore = (EventStore) initializer.store;
                pendingStore.getClass();
                for (Destination destination : (Iterable<Destination>) pendingStore.inTransaction(new StoreQuery(3))) {
                    initializer.scheduler.schedule(destination, 1);
                }
                result = null;
                break;
        }
        return result;
    }

    @Override
    public final void onComplete() {
        i1_2 fragmentState = (i1_2) this.payload;
        Checks.checkParameterNotNull(fragmentState, "this$0");
        fragmentState.a();
    }

    @Override
    public final long positionForTime(long timeUs) {
        SampleTiming timing = (SampleTiming) this.payload;
        // Converts microseconds to a sample index: (timeUs × sampleRate) / 1,000,000, clamped
        // between 0 and sampleCount − 1. At 44,100 Hz, 500,000 µs gives 22,050; with only 10,000
        // samples this clamps to 9,999, and a negative time yields 0.
        return Numbers.clamp((timeUs * timing.sampleRate) / 1000000, 0L, timing.sampleCount - 1);
    }

    @Override
    public final int getScore(Object obj) {
        TrackFormat format = (TrackFormat) this.payload;
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.PROFILE_PATTERN;
        codecInfo.getClass();
        String formatMime = format.sampleMimeType;
        String codecMime = codecInfo.mimeType;
        // A codec scores only if its MIME type equals the format's sample MIME type or its
        // alternative MIME type. It then gets 1 when it supports the format (called with false)
        // and 0 otherwise; every non-matching codec also gets 0.
        if (codecMime.equals(formatMime) || codecMime.equals(CodecUtil.alternativeMimeType(format))) {
            return codecInfo.isFormatSupported(format, false) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public final void onEvent(s_2 event) {
        CounterFragment fragment = (CounterFragment) this.payload;
        Checks.checkParameterNotNull(fragment, "this$0");
        Checks.checkParameterNotNull(event, "<anonymous parameter 0>");
        Lazy uiState = fragment.uiState;
        // Events are ignored until the UI state reports loaded.
        if (((CounterState) (UiState) uiState.getValue()).isLoaded()) {
            // The new count is the loaded count plus one, so 4 becomes 5.
            int next = Integer.valueOf(((CountValue) ((UiState) uiState.getValue()).data).count).intValue() + 1;
            CounterViewModel viewModel = (CounterViewModel) fragment.host.viewModel.getValue();
            CounterState state = (CounterState) viewModel.counterState.getValue();
            Integer count = next;
            state.getClass();
            boolean done = Checks.areEqual(ViewFinder.statusOf(state), RunStatus.DONE);
            CounterItem item = state.counter;
            // The update is skipped only when the counter is DONE and already holds the new count.
            if (!done || !Checks.areEqual(item.getCount(), count)) {
                Object previous = item.getCount();
                // The item is saved to the repository only when its count actually changes;
                // previous keeps the old value for the event below.
                if (!Checks.areEqual(item.getCount(), count)) {
                    item.setCount(count);
                    state.repository.save(item);
                }
                // A RUNNING counter has its job restarted; in every other status a
                // CountChangedEvent carrying the old count goes to the event hub's channel.
                if (Checks.areEqual(ViewFinder.statusOf(state), RunStatus.RUNNING)) {
                    Jobs.restart(state);
                } else {
                    CountChangedEvent changed = new CountChangedEvent(item, previous);
                    EventBus.post(((EventHub) viewModel.components.eventHub.getValue()).channel, changed);
                }
                // Whenever the update is not skipped, a save task for the item is launched in the
                // view model's scope.
                SaveTask saveTask = new SaveTask(viewModel.repository, 1);
                ItemTask itemTask = new ItemTask(item);
                Async.launch(viewModel.scope, saveTask, itemTask, null, 28);
            }
        }
    }

    // Hands committed keyboard content to the view, first requesting read permission when the flags ask for it.
    public final boolean handleCommitContent(FragmentHost host, int flags, Bundle bundle) {
        // Payload must be the View that receives the content.
        View view = (View) payload;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Bit 1 of flags is the platform's read-URI-permission grant flag; permission is requested
        // only on API 25+ and only when that bit is set.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoSource) host.impl).requestPermission();
            } catch (Exception unused) {
                // If requesting permission throws, false is returned and ContentInputConnection
                // forwards the commit to the real connection.
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoSource) host.impl).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied rather than modified, and the unwrapped
                // InputContentInfo is added to the copy.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(((ContentInfoSource) host.impl).getDescription(), new ClipData.Item(((ContentInfoSource) host.impl).getContentUri()));
        // On API 31+ the platform-backed builder is used and the compat builder below that; both
        // get the same clip and source value.
        ContentBuilder builder = sdk >= 31 ? new ContentBuilderApi31(clipData, 2) : new ContentBuilderCompat(clipData, 2);
        builder.setLinkUri(((ContentInfoSource) host.impl).getLinkUri());
        builder.setExtras(bundle);
        // A null result from performReceiveContent counts as fully handled; any leftover content
        // returns false so the commit is forwarded.
        if (ViewContent.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    public final void updateRefreshRate(Display display) {
        Provider provider = (Provider) payload;
        provider.getClass();
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            Double.isNaN(refreshRate);
            // The frame duration is 10⁹ / refresh rate in nanoseconds, and the offset is 80% of
            // it: 60 Hz gives 16,666,666 ns and 13,333,332 ns.
            long frameDuration = (long) (1.0E9d / refreshRate);
            provider.frameDurationNs = frameDuration;
            provider.frameOffsetNs = (frameDuration * 80) / 100;
            return;
        }
        LogHelper.warn();
        // Without a display, both fields are set to -9223372036854775807, one above
        // Long.MIN_VALUE.
        provider.frameDurationNs = -9223372036854775807L;
        provider.frameOffsetNs = -9223372036854775807L;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable propagates
        // unchanged; the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
