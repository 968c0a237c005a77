/*
 * Holds five untyped fields that each build method reads under different types: as account
 * settings, an exception record, a stack frame, or inputs to a DRM session manager. Callers set
 * the fields directly and then call the one build method whose casts match them; a value of the
 * wrong type fails with ClassCastException. buildStackTrace and buildFrame check required fields
 * and throw IllegalStateException naming each missing one. buildSession copies fields through
 * without checks, and buildWorkRequest falls back to a default source factory.
 */
package app.models;

import android.accounts.Account;
import android.content.ComponentName;
import android.net.Uri;

import assertions.Conditions;

import client.AccountSettings;

import collections.ScopeSet;

import com.google.common.primitives.Ints;
import com.google.android.gms.internal.measurement.c4_2;

import crash.CrashCause;
import crash.ExceptionInfo;
import crash.FrameInfo;

import drm.DrmFactory;
import drm.MediaDrmProvider;
import drm.SessionManager;

import http.DefaultSourceFactory;
import http.SourceFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import options.ClientOptions;

import player.DrmConfig;
import player.PlayerConstants;

import policy.LoadErrorPolicy;

import service.ServiceConnector;

// Mutable builder whose untyped fields are shared by several build methods.
public final class ModelBuilder {
    public Object session;
    public Object extra;
    public Object names;
    public Object owner;
    public Object target;

    /**
     * A value of 3 sets session to a new Object and 5 sets extra to the default ClientOptions; any
     * other value leaves every field null.
     */
    public ModelBuilder(int i) {
        if (i != 3) {
            if (i != 5) {
                return;
            }
            extra = ClientOptions.DEFAULT;
            return;
        }
        session = new Object();
    }

    /**
     * The connector, callback and component name go into owner, names and target; extra is left
     * null.
     */
    public ModelBuilder(ServiceConnector connector, ServiceCallback callback, ComponentName componentName) {
        session = new Object();
        owner = connector;
        names = callback;
        target = componentName;
        extra = null;
    }

    // Wires the accumulated fields into account settings.
    public final AccountSettings buildSession() {
        // No field is validated here; null values pass straight into AccountSettings.
        Account account = (Account) session;
        ScopeSet scopes = (ScopeSet) owner;
        String primaryName = (String) names;
        String secondaryName = (String) target;
        ClientOptions options = (ClientOptions) extra;
        return new AccountSettings(account, scopes, primaryName, secondaryName, options);
    }

    // Validates the required properties and assembles an exception record.
    public final ExceptionInfo buildStackTrace() {
        // Missing names accumulate into the message. With type and frames both null the message is
        // "Missing required properties: type frames". Reason (owner) and cause (target) are
        // optional.
        String missing = (String) session == null ? " type" : "";
        if (names == null) {
            missing = missing.concat(" frames");
        }
        if ((Integer) extra == null) missing = c4_2.h(missing, " overflowCount");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        String type = (String) session;
        String reason = (String) owner;
        List frames = (List) names;
        CrashCause cause = (CrashCause) target;
        Integer overflowCount = (Integer) extra;
        return new ExceptionInfo(type, reason, frames, cause, overflowCount);
    }

    // Builds a single stack frame object from individual field values.
    public final FrameInfo buildFrame() {
        // Each field is cast before its null check, so a value of the wrong type throws
        // ClassCastException rather than being reported as missing. The file name in names is
        // optional.
        String missing = (Long) session == null ? " pc" : "";
        if (owner == null) {
            missing = missing.concat(" symbol");
        }
        if ((Long) target == null) missing = c4_2.h(missing, " offset");
        if ((Integer) extra == null) missing = c4_2.h(missing, " importance");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        Long pc = (Long) session;
        String symbol = (String) owner;
        String file = (String) names;
        Long offset = (Long) target;
        Integer importance = (Integer) extra;
        return new FrameInfo(pc, symbol, file, offset, importance);
    }

    // Creates a session manager from the given configuration, using a default source factory when none is set.
    public final SessionManager buildWorkRequest(DrmConfig config) {
        SourceFactory factory = (SourceFactory) target;
        // With no factory set, a DefaultSourceFactory is created whose user agent comes from
        // extra, which must then be a String or null.
        if (factory == null) {
            DefaultSourceFactory defaultFactory = new DefaultSourceFactory();
            factory = defaultFactory;
            defaultFactory.userAgent = (String) extra;
        }
        Uri uri = config.licenseUri;
        com.bumptech.glide.i_2 callback = new com.bumptech.glide.i_2(uri == null ? null : uri.toString(), config.forceDefaultLicenseUri, factory);
        Iterator iterator = config.requestHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // A null header key or value makes getClass throw NullPointerException before anything
            // is stored.
            key.getClass();
            value.getClass();
            synchronized (((Map) callback.D)) {
                ((Map) callback.D).put(key, value);
            }
        }
        HashMap hashMap = new HashMap();
        UUID uuid = PlayerConstants.UUID_NONE;
        LoadErrorPolicy errorPolicy = new LoadErrorPolicy(3, null);
        UUID schemeUuid = config.schemeUuid;
        MediaDrmProvider provider = DrmFactory.DEFAULT_PROVIDER;
        schemeUuid.getClass();
        boolean multiSession = config.multiSession;
        boolean playClearContent = config.playClearContent;
        int[] trackTypes = Ints.toArray(config.forcedSessionTrackTypes);
        for (int i : trackTypes) {
            boolean valid = true;
            // Every forced session track type must be 1 or 2, so an array of [2, 3] fails
            // checkArgument at 3.
            if (i != 2 && i != 1) {
                valid = false;
            }
            Conditions.checkArgument(valid);
        }
        SessionManager drm = new SessionManager(schemeUuid, provider, callback, hashMap, multiSession, (int[]) trackTypes.clone(), playClearContent, errorPolicy, 300000L);
        byte[] keySetId = config.keySetId;
        // The key set id is copied so later changes to the config's array do not reach the
        // manager.
        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // The freshly built manager must have no sessions yet before its mode and key set id are
        // set.
        Conditions.checkState(drm.sessions.isEmpty());
        drm.mode = 0;
        drm.keySetId = keySetIdCopy;
        return drm;
    }
}
