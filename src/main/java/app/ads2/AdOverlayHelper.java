/*
 * Bundles several small service roles in one class, with the mode field choosing behavior in get
 * and handle while the other roles behave the same for every instance. launchAdOverlay is a static
 * entry point: it either hands an in-process launch to EnumErrorFactory.launch or starts the ad
 * activity through an intent that carries the overlay parcel. The file-opener, media-initializer,
 * codec-list and version-lookup methods pass straight through to ParcelFileDescriptor,
 * AssetFileDescriptor, MediaCodecList and ModuleVersions. Instances built by the no-arg, c4_2 or
 * FileItem constructors get modes 28, 11 and 22, all of which take the default branch in both get
 * and handle.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.adcore.AdServices;
import app.adevents.OverlayListener;
import app.adlaunch.LaunchInfo;
import app.adlaunch.LaunchListener;
import app.clock.ClockSource;
import app.codec.CodecListSource;
import app.executor.ThrowableHandler;
import app.factory.ValueFactory;
import app.fileload.FileOpener;
import app.inject.Provider;
import app.intents.IntentLauncher;
import app.modules.ModuleVersions;
import app.modules.VersionLookup;
import app.transport.StoreConfig;
import app.video.MediaInitializer;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.a50;
import com.google.android.gms.internal.measurement.c4_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import viewer.EnumErrorFactory;

public final class AdOverlayHelper
    implements
        ThrowableHandler,
        FileOpener,
        MediaInitializer,
        com.bumptech.glide.manager.h_2,
        com.bumptech.glide.manager.g_2,
        CodecListSource,
        ValueFactory,
        Provider,
        VersionLookup
{
    /**
     * Chooses the branch in get and handle. The constructors set it, and because it is public and
     * mutable a caller can change it later.
     */
    public int mode;

    /**
     * Mode 19 returns a fixed string. Mode 20 returns StoreConfig.DEFAULT and throws
     * NullPointerException if that static is null. Every other mode builds a new ClockSource(0) on
     * each call.
     */
    @Override
    public final Object get() {
        switch (mode) {
            case 19: return "com.google.android.datatransport.events";
            case 20: {
                final StoreConfig config = StoreConfig.DEFAULT;
                if (config == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    return config;
                }
            }
            default: return new ClockSource(0);
        }
    }

    /**
     * When the parcel's K is 4 and C is null, the overlay is launched in-process and the method
     * returns. Otherwise it builds an intent for the ad activity and starts that instead. Nothing
     * is returned either way, so failures show up only as exceptions from the code called.
     */
    public static final void launchAdOverlay(
        final Context context,
        final AdOverlayInfoParcel adOverlayInfo,
        final boolean shouldCallOnOverlayOpened
    ) {
        if (adOverlayInfo.K == 4 && adOverlayInfo.C == null) {
            final OverlayListener adOverlayListener = adOverlayInfo.B;
            if (adOverlayListener != null) {
                adOverlayListener.onLaunch();
            }
            final a50 adWebView = adOverlayInfo.U;
            if (adWebView != null) {
                adWebView.G0();
            }
            final Activity activity = adOverlayInfo.D.d();
            final LaunchInfo inAppPurchaseListener = adOverlayInfo.A;
            Context context1 = context;
            // The activity from D replaces the caller's context only when A is non-null, A prefers
            // an activity, and D gave a non-null activity.
            if (inAppPurchaseListener != null) {
                if (inAppPurchaseListener.preferActivity && activity != null) {
                    context1 = activity;
                }
            }
            final EnumErrorFactory factory = AdServices.INSTANCE.errorFactory;
            final LaunchListener interstitialPurchaseListener;
            // The listener passed on is A's own listener, so when A is absent launch receives null
            // for both A and the listener.
            if (inAppPurchaseListener != null) {
                interstitialPurchaseListener = inAppPurchaseListener.listener;
            } else {
                interstitialPurchaseListener = null;
            }
            EnumErrorFactory.launch(
                context1,
                inAppPurchaseListener,
                adOverlayInfo.I,
                interstitialPurchaseListener
            );
            // Returning here keeps the intent path from also running after an in-process launch.
            return;
        }

        final Intent intent = new Intent();
        // The ad activity is named by class name, and the useClientJar extra is copied from M.D.
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfo.M.D);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel is wrapped in a one-entry Bundle and stored under the same key string used
        // for the Bundle extra itself.
        final Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfo);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // API levels below 21 get one extra flag. A context that is not an Activity gets another
        // before launch.
        if (Build.VERSION.SDK_INT < 21) {
            intent.addFlags(524288);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        final IntentLauncher launcher = AdServices.INSTANCE.intentLauncher;
        // The launch uses the original context, not the activity chosen on the in-process path.
        IntentLauncher.launch(context, intent);
    }

    @Override public final void d(final Activity activity) { }

    /**
     * e calls j on the listener straight away, while i below ignores the listener it is given.
     */
    @Override
    public final void e(final com.bumptech.glide.manager.i_2 listener) {
        listener.j();
    }

    @Override public final void i(final com.bumptech.glide.manager.i_2 listener) { }

    /**
     * Matches what open returns and what close casts its argument back to.
     */
    @Override public final Class getDataClass() { return ParcelFileDescriptor.class; }

    @Override public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override public final int getLocalVersion(final Context context, final String moduleId) {
        return ModuleVersions.getLocalVersion(context, moduleId);
    }

    @Override public final int getRemoteVersion(final Context context, final String moduleId, final boolean flag) {
        return ModuleVersions.getRemoteVersion(context, moduleId, flag);
    }

    @Override public final MediaCodecInfo getCodecInfoAt(final int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * Reports support only for the pair secure-playback and video/avc, ignoring the capabilities
     * argument. secureDecodersExplicit and isFeatureRequired return false unconditionally.
     */
    @Override public final boolean isFeatureSupported(final String feature, final String mimeType, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override public final boolean isFeatureRequired(final String feature, final MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * Mode 7 swallows the throwable. Any other mode rethrows it wrapped in a RuntimeException,
     * with t kept as the cause.
     */
    @Override public final void handle(final Throwable t) {
        switch (mode) {
            case 7: return;
            default: throw new RuntimeException("Request threw uncaught throwable", t);
        }
    }

    @Override
    public final Object open(final File file) throws FileNotFoundException {
        // Opens the file with a fixed mode flag and throws FileNotFoundException if it cannot be
        // opened.
        return ParcelFileDescriptor.open(file, 268435456);
    }
    /**
     * Casts o to AssetFileDescriptor, so any other type fails with ClassCastException. Passing the
     * offset and length limits the retriever to this asset's slice of the underlying file.
     */
    @Override
    public final void initRetriever(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        mediaMetadataRetriever.setDataSource(
                assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(),
                assetFileDescriptor.getLength()
        );
    }
    /**
     * Same slicing as initRetriever. Any IOException from setDataSource propagates to the caller.
     */
    @Override
    public final void initExtractor(final MediaExtractor mediaExtractor, final Object o) throws IOException {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        mediaExtractor.setDataSource(
            assetFileDescriptor.getFileDescriptor(),
            assetFileDescriptor.getStartOffset(),
            assetFileDescriptor.getLength()
        );
    }
    /**
     * Closes what open returned, so o must be a ParcelFileDescriptor.
     */
    @Override
    public final void close(final Object o) throws IOException {
        ((ParcelFileDescriptor)o).close();
    }

    public AdOverlayHelper() { super(); mode = 28; }
    public AdOverlayHelper(final int mode) { super(); this.mode = mode; }
    /**
     * The connector is not kept; only mode 11 is set.
     */
    public AdOverlayHelper(final c4_2 firebaseAnalyticsConnector) { this(11); }
    /**
     * The item is not kept; only mode 22 is set.
     */
    public AdOverlayHelper(final FileItem item) { this(22); }

}
