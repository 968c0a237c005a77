// Stand-in for ExoPlayer's DefaultDrmSessionManager as app.models.ModelBuilder builds it: the settings,
// its open sessions, and the mode and key set id set before use; manager() makes the real manager.
package drm;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.MediaDrmCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import policy.LoadErrorPolicy;

public final class SessionManager {
    /**
     * Nothing here ever adds to this list, while DefaultDrmSessionManager keeps its open sessions
     * and refuses a mode change while any are open.
     */
    public final List<Object> sessions = new ArrayList<>();
    public int mode;
    public byte[] keySetId;
    private final UUID uuid;
    private final MediaDrmProvider provider;
    private final MediaDrmCallback callback;
    private final HashMap<String, String> keyRequestParameters;
    private final boolean multiSession;
    private final int[] useDrmSessionsForClearContentTrackTypes;
    private final boolean playClearSamplesWithoutKeys;
    private final LoadErrorPolicy loadErrorPolicy;
    private final long sessionKeepaliveMs;

    public SessionManager(UUID uuid, MediaDrmProvider provider, MediaDrmCallback callback, HashMap keyRequestParameters,
            boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys,
            LoadErrorPolicy loadErrorPolicy, long sessionKeepaliveMs) {
        this.uuid = uuid;
        this.provider = provider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorPolicy = loadErrorPolicy;
        this.sessionKeepaliveMs = sessionKeepaliveMs;
    }

    public DefaultDrmSessionManager manager() {
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, provider.provider)
                .setKeyRequestParameters(keyRequestParameters)
                .setMultiSession(multiSession)
                .setUseDrmSessionsForClearContent(useDrmSessionsForClearContentTrackTypes)
                .setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys)
                .setLoadErrorHandlingPolicy(loadErrorPolicy.policy)
                .setSessionKeepaliveMs(sessionKeepaliveMs)
                .build(callback);
        // Each call builds a new manager and applies mode and keySetId only here, so
        // DefaultDrmSessionManager's check that query and release modes have a key set id runs at
        // this call, not when the fields are set.
        manager.setMode(mode, keySetId);
        return manager;
    }
}
