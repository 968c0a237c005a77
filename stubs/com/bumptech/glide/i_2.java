// Stand-in for ExoPlayer's HttpMediaDrmCallback under the shrunk name app.models.ModelBuilder uses: the
// license server requests, with the key request properties (D) sent on each.
package com.bumptech.glide;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import http.SourceFactory;

public final class i_2 implements MediaDrmCallback {
    public final Map<String, String> D = new HashMap<>();
    private final HttpMediaDrmCallback callback;

    public i_2(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, SourceFactory factory) {
        this.callback = new HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl, factory);
    }

    private HttpMediaDrmCallback withProperties() {
        synchronized (D) {
            // Entries are only copied in, so one removed from D is still sent by the wrapped
            // callback; ExoPlayer's callback reads its own map afresh on each key request.
            for (Map.Entry<String, String> property : D.entrySet()) {
                callback.setKeyRequestProperty(property.getKey(), property.getValue());
            }
        }
        return callback;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        return withProperties().executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        return withProperties().executeKeyRequest(uuid, request);
    }
}
