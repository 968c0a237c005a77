/*
 * Static helpers for several unrelated jobs: counting files and bytes under a directory, choosing
 * a Glide RequestManager for a view, fragment or context, parsing font-family XML resources into
 * FontResourcesParserCompat entries, saving and restoring view state in view tags, scanning WAV
 * chunks on an ExtractorInput, and grouping ConstraintWidgets. The font parser runs top-down:
 * parseFontFamily finds the root, readFamily chooses a provider or a file list, readFont reads
 * each font element, loadDecodedArrays decodes the certificates, and skipSubTree consumes unwanted
 * elements. The tag helpers work in pairs, and each save must run before its restore: saveAlpha
 * with restoreAlpha, saveLayerType with restoreLayerType, and toggleBackground(false) with
 * toggleBackground(true). isInstantApp2 shares the static appContext and instantApp cache. The
 * abstract methods leave intent building, result parsing, request creation and the
 * Continuation-based calls to subclasses.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InputEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistryOwner;

import com.dravavel.fileall.R;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;

import app.injection.ItemActions;
import app.injection.Services;

import app.parasite.ParasiteHost;
import app.parasite.ParasiteCreator;
import app.parasite.ParasiteHandle;
import app.parasite.ParasiteRegistry;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.core.os.UserManagerCompat;

import app.timing.Counter;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;

import app.storage.virtual.NoneFile;
import app.storage.virtual.NoneFolder;

import media.player.MediaConstants;
import media.player.MediaSessionPlayer;
import media.player.PlayerApi;

import wav.ChunkHeader;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.core.provider.FontRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import mediautil.DebugLog;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Guideline;
import androidx.constraintlayout.solver.widgets.HelperWidget;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

import range.Checks;


import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;


import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

public abstract class FileUtils {
    public FileUtils() {
    }

    /**
     * The argument is ignored, so this acts the same as the no-argument constructor.
     */
    public FileUtils(int i) {
    }

    /**
     * The argument is ignored, as in the int constructor.
     */
    public FileUtils(Object o) {
    }

    /**
     * True only when the file is, by Checks.areEqual, the NoneFile or the NoneFolder instance; any
     * real File path gives false.
     */
    public static final boolean isSpecialDir(final File file) {
        Checks.checkParameterNotNull(file, "<this>");
        return Checks.areEqual(file, (Object)NoneFile.INSTANCE) || Checks.areEqual(file, (Object)NoneFolder.INSTANCE);
    }

    /**
     * A directory counts as 0 bytes, so in measureFileTree only file lengths add to the byte
     * totals.
     */
    public static final long getFileSize(final File file) {
        Checks.checkParameterNotNull(file, "<this>");
        return file.isDirectory() ? 0L : file.length();
    }

    /**
     * Returns the count and bytes of this subtree, with the directory itself counted as one entry,
     * while currentTotal is one running counter shared by the whole recursion. Example: a
     * directory holding files of 10 and 20 bytes returns count 3 and amount 30. The listener runs
     * three times on the same currentTotal object, with counts 1, 2 and 3, and the directory comes
     * last. listener may be null.
     */
    public static final Counter measureFileTree(final File file, final Counter currentTotal, final Function1 listener) {
        Checks.checkParameterNotNull(file, "<this>");
        Checks.checkParameterNotNull((Object)currentTotal, "currentTotal");
        final Counter total = new Counter();
        final long fileSize = getFileSize(file);
        total.count += 1L;
        total.amount += fileSize;
        if (file.isDirectory()) {
            // listFiles returns null when the directory can't be read, and then the directory
            // counts only as itself; the order of the children is not fixed.
            final File[] files = file.listFiles();
            if (files != null) {
                for (final File child : files) {
                    Checks.checkNotNull((Object)child);
                    total.add(measureFileTree(child, currentTotal, listener));
                }
            }
        }
        // currentTotal is updated after the children, so the listener sees a directory only after
        // all of its contents have been counted.
        currentTotal.count += 1L;
        currentTotal.amount += fileSize;
        if (listener != null) {
            listener.invoke((Object)currentTotal);
        }
        return total;
    }
    
    // Alternates characters of both strings; the first may be at most one character longer.
    public static String interleave(String iAudioPath, String tempPath) {
        // The difference must be 0 or 1. Example: "abc" and "xy" pass with 1 and give "axbyc",
        // while "ab" and "xyz" give -1 and throw.
        int dupeCount = iAudioPath.length() - tempPath.length();
        if (dupeCount < 0 || dupeCount > 1)
            throw new IllegalArgumentException("Invalid input received");
        StringBuilder sb = new StringBuilder(iAudioPath.length() + tempPath.length());
        // The loop runs over the first string; the second adds a character only while it still has
        // one, which handles its last missing character.
        for (int i = 0; i < iAudioPath.length(); i++) {
            sb.append(iAudioPath.charAt(i));
            if (tempPath.length() > i) sb.append(tempPath.charAt(i));
        }

        return sb.toString();
    }

    /**
     * Caches the answer in the static appContext and instantApp, and recomputes only when the
     * application context changes. The method is static synchronized, so the check and the update
     * of the cache can't interleave between threads. From API 26 it asks
     * PackageManager.isInstantApp; earlier, it counts as an instant app only when the caller's
     * class loader can load the named runtime class.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || instantApp == null || appContext != applicationContext) {
            instantApp = null;
            if (Build.VERSION.SDK_INT >= 26) {
                instantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantApp = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantApp = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
        }
        return instantApp;
    }

    /**
     * Together with instantApp, this is the cache key that isInstantApp2 compares by identity.
     */
    public static Context appContext;
    /**
     * The cached answer for appContext; null means nothing has been computed yet.
     */
    public static Boolean instantApp;

    public static void findTopParent(View view, EditorInfo outAttributes, InputConnection connection) {
        if (connection != null && outAttributes.hintText == null) {
            Object parent = view.getParent();
            while (parent instanceof View) {
                // noop
                parent = ((View)parent).getParent();
            }
        }
    }

    /**
     * The sources are tried in order: fragment first, then context, then the view. A
     * FragmentActivity context gets a manager scoped to that activity. Any other Activity is
     * replaced by its application context, and any other context is passed to the retriever as it
     * is. Each result is checked with Checks.checkExpressionNotNull before it is returned.
     */
    public static final RequestManager getRequestManager(View view, Fragment fragment, Context context, Glide glide) {
        Checks.checkParameterNotNull(view, "<this>");
        Checks.checkParameterNotNull(glide, "glide");
        if (fragment != null) {
            RequestManager d = Glide.get(fragment.getContext()).getRequestManagerRetriever().get(fragment);
            Checks.checkExpressionNotNull(d, "with(...)");
            return d;
        } else if (context != null) {
            RequestManager m2;
            if (context instanceof FragmentActivity) {
                final FragmentActivity fragmentActivity = (FragmentActivity)context;
                final RequestManager e = Glide.get((Context)fragmentActivity).getRequestManagerRetriever().get(fragmentActivity);
                Checks.checkExpressionNotNull(e, "with(...)");
                return e;
            } else if (context instanceof Activity) {
                final Context applicationContext = ((Activity)context).getApplicationContext();
                final RequestManager m3 = Glide.get(applicationContext).getRequestManagerRetriever().get(applicationContext);
                Checks.checkExpressionNotNull(m3, "with(...)");
                return m3;
            } else {
                m2 = Glide.get(context).getRequestManagerRetriever().get(context);
                Checks.checkExpressionNotNull(m2, "with(...)");
            }
            return m2;
        } else {
            final RequestManagerRetriever retriever = Glide.get(view.getContext()).getRequestManagerRetriever();
            RequestManager result;
            // Off the main thread, the view path always uses the application context, so no
            // activity or fragment lookup happens there.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                result = retriever.get(view.getContext().getApplicationContext());
            } else {
                if (view.getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                // Whatever m_2.a returns for the view's context decides the path: null means the
                // application context, a FragmentActivity leads to the fragment search, and
                // anything else falls back to the application context.
                final Activity activity = com.bumptech.glide.manager.m_2.a(view.getContext());
                if (activity == null) {
                    result = retriever.get(view.getContext().getApplicationContext());
                } else if (activity instanceof FragmentActivity) {
                    final FragmentActivity fragmentActivity = (FragmentActivity)activity;
                    final ArrayMap fragmentsByView = new ArrayMap();
                    // The map is cleared before and after the walk so that no entries from this
                    // call stay in the map.
                    fragmentsByView.clear();
                    // m_2.b fills fragmentsByView from the activity's current fragment list, and
                    // the walk below then looks each view up in that map.
                    com.bumptech.glide.manager.m_2.b((List)fragmentActivity.getSupportFragmentManager().getFragments(), fragmentsByView);
                    final View viewById = fragmentActivity.findViewById(android.R.id.content);
                    Fragment found = null;
                    // walk up from the view until a fragment's root view is reached
                    for (; !view.equals(viewById); view = (View)view.getParent()) {
                        found = (Fragment)fragmentsByView.getOrDefault(view, null);
                        if (found != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    fragmentsByView.clear();
                    // The nearest enclosing fragment scopes the manager; with no match, the whole
                    // FragmentActivity does.
                    if (found != null) {
                        result = retriever.get(found);
                    }
                    else {
                        result = retriever.get(fragmentActivity);
                    }
                }
                else {
                    result = retriever.get(view.getContext().getApplicationContext());
                }
            }
            Checks.checkExpressionNotNull(result, "with(...)");
            return result;
        }
    }
    
    /**
     * Expects min <= max. Example: clamp(15, 0, 10) gives 10, clamp(-3, 0, 10) gives 0, and
     * clamp(7, 0, 10) gives 7.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Parses a font-family XML resource; returns null when it declares no usable fonts.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser xmlResourceParser,
            Resources resources) throws XmlPullParserException, IOException {

        int type;
        // Skips text, comments and other events until the first element or the end of the
        // document.
        while ((type = xmlResourceParser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        // require throws XmlPullParserException unless the parser is on a start tag named
        // font-family.
        xmlResourceParser.require(XmlPullParser.START_TAG, null, "font-family");

        final String name = xmlResourceParser.getName();
        if (name.equals("font-family")) {
            return readFamily(xmlResourceParser, resources);
        }
        skipSubTree(xmlResourceParser);

        return null;
    }

    /**
     * A family becomes a ProviderResourceEntry when authority, package and query are all set;
     * otherwise it becomes a list of font files. The strategy defaults to 1 and the fetch timeout
     * to 500 when the attributes are absent. Returns null when a file family holds no font
     * elements.
     */
    private static FamilyResourceEntry readFamily(XmlResourceParser parser,
            Resources resources) throws XmlPullParserException, IOException {

        // The indices below are positions within R.styleable.FontFamily. All values are read before
        // recycle, because the TypedArray must not be used afterwards.
        final TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontFamily);
        final String authority = a.getString(0);
        final String providerPackage = a.getString(4);
        final String query = a.getString(5);
        final int certsId = a.getResourceId(1, 0);
        final int strategy = a.getInteger(2, 1);
        final int fetchTimeout = a.getInteger(3, 500);
        final String systemFontFamilyName = a.getString(6);
        a.recycle();

        // All three strings are needed for the provider form; if any one is missing, the children
        // are read as font files.
        if (authority != null && providerPackage != null && query != null) {
            // In the provider form, the children of the family are consumed and ignored up to its
            // end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipSubTree(parser);
            }

            // certsId is 0 when no certificate attribute was given, and then the FontRequest gets
            // an empty list.
            final List<List<byte[]>> certs = loadDecodedArrays(resources, certsId);
            final ProviderResourceEntry request = new ProviderResourceEntry(new FontRequest(authority, providerPackage, query,
                    certs), strategy, fetchTimeout, systemFontFamilyName);
            return request;
        }

        final List<FontFileResourceEntry> fonts = new ArrayList<>();
        // Reads the family's direct children until its end tag: font elements become entries,
        // other elements are skipped whole with their subtrees, and other events are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String tag = parser.getName();
            if (tag.equals("font")) {
                fonts.add(readFont(parser, resources));
            }
            else {
                skipSubTree(parser);
            }
        }

        final FamilyResourceEntry provider = null;
        // An empty list gives null, and parseFontFamily passes that null on to its caller.
        if (!fonts.isEmpty()) {
            final FontFamilyFilesResourceEntry provider1 = new FontFamilyFilesResourceEntry(
                    fonts.toArray(new FontFileResourceEntry[0]));
            return provider1;
        }
        return provider;
    }

    /**
     * Each value comes from a pair of indices and uses the first index when the attribute is
     * present, else the second. Example: weight reads index 8, else 1, and 400 if neither is set.
     * The resource id and the file name come from the same attribute, 5 or else 0, read once as a
     * resource id and once as a string.
     */
    private static FontFileResourceEntry readFont(XmlResourceParser parser,
            Resources resources) throws XmlPullParserException, IOException {
        final TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontFamilyFont);

        // each attribute falls back to its compat index when the newer one is absent
        final int weightAttr = a.hasValue(8) ? 8 : 1;

        final int weight = a.getInt(weightAttr, 400);

        // Italic only when the chosen attribute holds exactly 1; the default 0 and any other value
        // mean upright.
        final boolean italic = 1 == a.getInt(a.hasValue(6) ? 6 : 2, 0);

        final int ttcIndexAttr = a.hasValue(9) ? 9 : 3;

        final int variationAttr = a.hasValue(7) ? 7 : 4;

        final String variationSettings = a.getString(variationAttr);

        final int ttcIndex = a.getInt(ttcIndexAttr, 0);

        final int resourceAttr = a.hasValue(5) ? 5 : 0;

        final int resourceId = a.getResourceId(resourceAttr, 0);

        final String filename = a.getString(resourceAttr);

        a.recycle();

        // Consumes whatever is nested inside the font element, so the parser ends on its end tag
        // and readFamily's loop can go on.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipSubTree(parser);
        }
        return new FontFileResourceEntry(filename, weight, italic,
                variationSettings, ttcIndex, resourceId);
    }

    /**
     * A resource id of 0 or an empty typed array gives an empty list. Each string is decoded as
     * Base64 with flags 0. The result is a list of lists: one inner list for each certificate set.
     */
    public static List<List<byte[]>> loadDecodedArrays(Resources resources, int i) {
        List list;
        if (i == 0) {
            list = Collections.emptyList();
        } else {
            TypedArray obtainTypedArray = resources.obtainTypedArray(i);
            try {
                if (obtainTypedArray.length() == 0) {
                    list = Collections.emptyList();
                } else {
                    list = new ArrayList();
                    int firstType = 0;
                    // TypedArray.getType exists only from API 21; older versions read the type
                    // from a TypedValue instead.
                    if (Build.VERSION.SDK_INT >= 21) {
                        firstType = obtainTypedArray.getType(0);
                    } else {
                        TypedValue typedValue = new TypedValue();
                        obtainTypedArray.getValue(0, typedValue);
                        firstType = typedValue.type;
                    }
                    // a reference entry means an array of arrays, otherwise a single array
                    if (firstType == 1) {
                        for (int j = 0; j < obtainTypedArray.length(); j++) {
                            int resourceId = obtainTypedArray.getResourceId(j, 0);
                            if (resourceId != 0) {
                                ArrayList arrayList = new ArrayList();
                                for (String str : resources.getStringArray(resourceId)) {
                                    arrayList.add(Base64.decode(str, 0));
                                }
                                list.add(arrayList);
                            }
                        }
                    } else {
                        // Otherwise, the resource i is itself read as one string array and becomes
                        // a single inner list.
                        ArrayList arrayList2 = new ArrayList();
                        for (String str2 : resources.getStringArray(i)) {
                            arrayList2.add(Base64.decode(str2, 0));
                        }
                        list.add(arrayList2);
                    }
                }
            } finally {
                // The typed array is recycled in finally, so it is released even when
                // getStringArray or Base64.decode throws.
                obtainTypedArray.recycle();
            }
        }
        return list;
    }

    /**
     * item must be an ItemActions, or the cast throws. Nothing happens unless creator.hostWrappers
     * held a ParasiteRegistry for it. Each ParasiteHandle in that registry drops the registry from
     * its hosts. A handle left with no hosts is marked not alive and its owner released. Every
     * handle that is not alive, including any that already was, is then removed from
     * creator.parasites by name.
     */
    public static void removeRequest(final ParasiteHost item) {
        ItemActions actions = (ItemActions) item;
        // Both branches read actions.host. When mode is 0, the host must also be a Services, or
        // the cast throws ClassCastException.
        ParasiteCreator creator = actions.mode != 0 ? actions.host : (Services)actions.host;
        Object remove = creator.hostWrappers.remove(actions);
        if (remove != null) {
            final ParasiteRegistry parasiteRegistry = (ParasiteRegistry)remove;
            ArrayList orphaned = new ArrayList<>();

            ParasiteHandle parasiteData;
            for (final Object next : parasiteRegistry.items) {
                parasiteData = (ParasiteHandle)next;

                ArrayList hosts = parasiteData.hosts;
                hosts.remove(parasiteRegistry);

                boolean removed = hosts.isEmpty();
                if (removed) {
                    parasiteData.alive = false;
                    parasiteData.owner.release();
                }
                if (!parasiteData.alive) {
                    orphaned.add(next);
                }
            }

            // creator.parasites is changed only after the walk over parasiteRegistry.items has
            // finished.
            for (final Object next2 : orphaned) {
                parasiteData = (ParasiteHandle)next2;
                creator.parasites.remove(parasiteData.name);
            }
        }
    }

    public static void setContentDescriptionRes(final ImageView imageView, final int resId) {
        Checks.checkParameterNotNull(imageView, "<this>");
        // getText keeps any styling in the string; an unknown resId throws
        // Resources.NotFoundException.
        imageView.setContentDescription(imageView.getContext().getText(resId));
    }

    /**
     * Only a ThreadPoolExecutor is changed. Any other executor, and null, are left alone without
     * error, because instanceof is false for them.
     */
    public static final void setKeepAliveTime2(final long time, final ExecutorService executorService, final TimeUnit unit) {
        Checks.checkParameterNotNull(unit, "unit");
        if (executorService instanceof ThreadPoolExecutor) {
            ((ThreadPoolExecutor)executorService).setKeepAliveTime(time, unit);
        }
    }

    public static final int getPixelSize(final View view, final int dimenRes) {
        Checks.checkParameterNotNull(view, "<this>");
        final Resources resources = view.getResources();
        Checks.checkExpressionNotNull(resources, "getResources(...)");
        // getDimensionPixelSize returns whole pixels, rounding a nonzero size up to at least 1.
        return resources.getDimensionPixelSize(dimenRes);
    }

    public static final int dpToPx(final View view, final int dp) {
        Checks.checkParameterNotNull(view, "<this>");
        final Resources resources = view.getResources();
        Checks.checkExpressionNotNull(resources, "getResources(...)");
        // The cast truncates. Example: 3 dp at density 1.5 is 4.5, which becomes 4 px.
        return (int)(dp * resources.getDisplayMetrics().density);
    }

    /**
     * Returns true only when setValue was called. Equality is checked with Checks.areEqual against
     * the current value, so the same value twice gives false the second time. LiveData.setValue
     * must run on the main thread.
     */
    public static final boolean setValueIfChanged(final MutableLiveData liveData, final Object value) {
        Checks.checkParameterNotNull(liveData, "<this>");
        final boolean changed = !Checks.areEqual(liveData.getValue(), value);
        if (changed) {
            liveData.setValue(value);
        }
        return changed;
    }

    /**
     * restore=false keeps the current background in a view tag and then removes it; restore=true
     * puts back the drawable kept in that tag. The tag is never cleared, so restoring twice
     * applies the same drawable again. Hiding a view whose background is already null keeps the
     * older saved drawable.
     */
    public static final void toggleBackground(final ImageView imageView, final boolean restore) {
        Checks.checkParameterNotNull(imageView, "<this>");
        if (restore) {
            final Object tag = imageView.getTag(R.id.view_tag_key_background);
            if (tag instanceof Drawable) {
                imageView.setBackground((Drawable)tag);
            }
        }
        else {
            if (imageView.getBackground() != null) {
                imageView.setTag(R.id.view_tag_key_background, (Object)imageView.getBackground());
            }
            imageView.setBackground((Drawable)null);
        }
    }

    public static final void setViewTreeLifecycleOwner(final View view, final LifecycleOwner tag) {
        Checks.checkParameterNotNull(view, "<this>");
        // Stores the owner under the view_tree_lifecycle_owner tag id; passing null replaces any
        // earlier owner with null.
        view.setTag(R.id.view_tree_lifecycle_owner, (Object)tag);
    }

    public static final void setViewTreeSavedStateOwner(final View view, final SavedStateRegistryOwner tag) {
        Checks.checkParameterNotNull(view, "<this>");
        // Stores the owner under the view_tree_saved_state_registry_owner tag id; passing null
        // replaces any earlier owner with null.
        view.setTag(R.id.view_tree_saved_state_registry_owner, (Object)tag);
    }

    /**
     * Reads the value of getCurrentQueue() and expects a MediaMetadataCompat, or the cast throws.
     * A null value becomes EMPTY_METADATA, so this never returns null.
     */
    public static MediaMetadataCompat getMediaMetadata(MediaSessionPlayer player) {
        final MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat)player.getCurrentQueue().getValue();
        if (mediaMetadataCompat != null) {
            return mediaMetadataCompat;
        }
        return MediaConstants.EMPTY_METADATA;
    }

    /**
     * Reads the value of getQueueTitle() and expects a PlaybackStateCompat, or the cast throws. A
     * null value becomes EMPTY_PLAYBACK_STATE.
     */
    public static PlaybackStateCompat getPlaybackState(MediaSessionPlayer player) {
        final PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat)player.getQueueTitle().getValue();
        if (playbackStateCompat != null) {
            return playbackStateCompat;
        }
        return MediaConstants.EMPTY_PLAYBACK_STATE;
    }

    /** The video player's metadata, never null (the empty metadata until it reports). */
    public static MediaMetadataCompat getMetadata(PlayerApi player) {
        return player.getMetadata();
    }

    /**
     * Stores the alpha as a boxed Float for restoreAlpha, and a second save overwrites the first.
     */
    public static final void saveAlpha(final View view) {
        view.setTag(R.id.view_tag_key_alpha, (Object)view.getAlpha());
    }

    /**
     * Acts only when the tag holds a Float and it differs from the current alpha. Example: saved
     * 0.5 with the current alpha at 1.0 sets 0.5; saved 0.5 with the current alpha at 0.5 does
     * nothing.
     */
    public static final void restoreAlpha(final View view) {
        Checks.checkParameterNotNull(view, "<this>");
        final Object tag = view.getTag(R.id.view_tag_key_alpha);
        if (tag instanceof Float) {
            final Float value = (Float)tag;
            final float alpha = view.getAlpha();
            if (value == null || value.floatValue() != alpha) {
                view.setAlpha(((Number)tag).floatValue());
            }
        }
    }

    public static final void saveLayerType(final View view) {
        Checks.checkParameterNotNull(view, "<this>");
        // Stores the layer type as an Integer, which restoreLayerType checks for.
        view.setTag(R.id.view_tag_key_layer_type, (Object)view.getLayerType());
    }

    /**
     * Expects the parser to be on a start tag, which counts as depth 1. Nested start tags add one
     * and end tags subtract one, and the parser stops on the matching end tag. Example: on
     * <a><b/></a>, b raises the depth to 2, b's end lowers it to 1, and a's end reaches 0.
     */
    public static void skipSubTree(final XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            final int next = xmlResourceParser.next();
            if (next != XmlPullParser.START_TAG) {
                if (next != XmlPullParser.END_TAG) {
                    continue;
                }
                --depth;
            } else {
                ++depth;
            }
        }
    }

    public static final void restoreLayerType(final View view) {
        Checks.checkParameterNotNull(view, "<this>");
        final Object tag = view.getTag(R.id.view_tag_key_layer_type);
        // Reapplies the saved type, with a null Paint, only when it differs from the current one;
        // with no Integer tag, nothing changes.
        if (tag instanceof Integer && !Checks.areEqual((Object)tag, (Object) view.getLayerType())) {
            view.setLayerType(((Number)tag).intValue(), null);
        }
    }

    public static boolean checkStorageCompat(final Context context) {
        // Before API 24 the answer is always true; from API 24 on,
        // UserManagerCompat.isUserUnlocked decides.
        return Build.VERSION.SDK_INT >= 24 ? UserManagerCompat.isUserUnlocked(context) : true;
    }

    public static boolean hasSpecialType(final int firstMode, final int secondMode, final int firstType, final int secondType) {
        // True when either type is 1 or 2, or is 4 with its own mode not 2. Example: (2, 0, 4, 3)
        // gives false, because type 4 has mode 2 and type 3 doesn't count; (0, 2, 4, 3) gives
        // true.
        return (firstType == 1 || firstType == 2 || (firstType == 4 && firstMode != 2))
                || (secondType == 1 || secondType == 2 || (secondType == 4 && secondMode != 2));
    }

    /**
     * Puts child into a WidgetGroup for the orientation (0 for horizontal, otherwise vertical) and
     * then follows its anchors to pull in connected widgets. If the child already has a different
     * group in list, chainRun is moved into that group and removed from list. If the child's group
     * matches chainRun, the child was already handled and the method returns at once. If no group
     * results, a new one is made and added to list.
     */
    public static WidgetGroup resolveChain(final ConstraintWidget child, final int orientation, final ArrayList<WidgetGroup> list, WidgetGroup chainRun) {
        final int groupId = (orientation == 0) ? child.horizontalGroup : child.verticalGroup;
        if (groupId != -1 && (chainRun == null || groupId != chainRun.getId())) {
            for (int i = 0; i < list.size(); ++i) {
                final WidgetGroup existing = list.get(i);
                if (existing.getId() == groupId) {
                    if (chainRun != null) {
                        chainRun.moveTo(orientation, existing);
                        list.remove(chainRun);
                    }
                    chainRun = existing;
                    break;
                }
            }
        }
        else if (groupId != -1) {
            return chainRun;
        }
        if (chainRun == null) {
            // A helper widget joins the group that the first of its member widgets with a group
            // for this orientation already belongs to, if that group is still in list.
            if (child instanceof HelperWidget) {
                final HelperWidget container = (HelperWidget)child;
                // group already assigned to one of the container's widgets, if any
                int dependentGroup;
                int j = 0;
                while (true) {
                    if (j >= container.mWidgetsCount) {
                        dependentGroup = -1;
                        break;
                    }
                    final ConstraintWidget widget = container.mWidgets[j];
                    if (orientation == 0) {
                        dependentGroup = widget.horizontalGroup;
                        if (dependentGroup != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        dependentGroup = widget.verticalGroup;
                        if (dependentGroup != -1) {
                            break;
                        }
                    }
                    ++j;
                }
                if (dependentGroup != -1) {
                    for (int l = 0; l < list.size(); ++l) {
                        final WidgetGroup chainRun2 = list.get(l);
                        if (chainRun2.getId() == dependentGroup) {
                            chainRun = chainRun2;
                            break;
                        }
                    }
                }
            }
            if (chainRun == null) {
                chainRun = new WidgetGroup(orientation);
            }
            list.add(chainRun);
        }
        // When add returns false, the anchors are not followed again, which stops the recursion
        // through findDependents.
        if (!chainRun.add(child)) {
            return chainRun;
        }
        if (child instanceof Guideline) {
            final Guideline constraintHelper = (Guideline)child;
            // A guideline's anchor is followed in the other orientation: 0 becomes 1, and anything
            // else becomes 0.
            constraintHelper.getAnchor().findDependents((constraintHelper.getOrientation() == 0) ? 1 : 0, list, chainRun);
        }
        // The group id is written to the child before its left/right or top/baseline/bottom
        // anchors are followed, and the center anchor is followed for both orientations.
        final int runGroup = chainRun.getId();
        if (orientation == 0) {
            child.horizontalGroup = runGroup;
            child.mLeft.findDependents(orientation, list, chainRun);
            child.mRight.findDependents(orientation, list, chainRun);
        }
        else {
            child.verticalGroup = runGroup;
            child.mTop.findDependents(orientation, list, chainRun);
            child.mBaseline.findDependents(orientation, list, chainRun);
            child.mBottom.findDependents(orientation, list, chainRun);
        }
        child.mCenter.findDependents(orientation, list, chainRun);
        return chainRun;
    }

    public static final boolean isPositive(final Integer n) {
        // null counts as not positive, as do 0 and negative numbers.
        return n != null && n > 0;
    }

    public abstract Intent createIntent(androidx.activity.ComponentActivity context, Object input);

    public abstract Object parseResult(Intent intent, int code);

    /**
     * The default reports false; subclasses override it.
     */
    public boolean isSupported() {
        return false;
    }

    /**
     * Checks that context is not null and returns null, meaning no synchronous result is offered.
     */
    public SynchronousResult getSynchronousResult(androidx.activity.ComponentActivity context, Object obj) {
        Checks.checkParameterNotNull(context, "context");
        return null;
    }

    /**
     * Starting at the current header, every chunk whose id doesn't match is skipped, 8 header
     * bytes plus its size. Example: a size of 100 skips 108 bytes. A skip above Integer.MAX_VALUE
     * throws ParserException. skipFully throws EOFException if the input ends first. The header
     * that is returned is the one whose id equals chunkId.
     */
    public static ChunkHeader findChunk(int chunkId, ExtractorInput input, ParsableByteArray scratch) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException, IOException {
        ChunkHeader header = ChunkHeader.peek(input, scratch);
        while (header.id != chunkId) {
            DebugLog.logSkippedChunk();
            long bytesToSkip = header.size + 8L;
            if (bytesToSkip > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + header.id);
            }
            input.skipFully((int) bytesToSkip);
            header = ChunkHeader.peek(input, scratch);
        }
        return header;
    }

    public static boolean isWavFile(ExtractorInput input) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException, IOException {
        ParsableByteArray scratch = new ParsableByteArray(8);
        int fileType = ChunkHeader.peek(input, scratch).id;
        // "RIFF" or "RF64" container
        if (fileType != 1380533830 && fileType != 1380333108) {
            return false;
        }
        // peekFully continues from the current peek position, so these four bytes follow the ones
        // ChunkHeader.peek just looked at, and they are placed in scratch from offset 0.
        input.peekFully(scratch.getData(), 0, 4);
        // The position is reset so that readInt reads the four bytes just peeked, as a big-endian
        // int.
        scratch.setPosition(0);
        int formType = scratch.readInt();
        // "WAVE" form type
        if (formType != 1463899717) {
            DebugLog.logUnsupportedForm();
            return false;
        }
        return true;
    }

    public abstract Event createRequest(RequestMatcher requestMatcher, UseCaseRunner useCaseRunner);

    public abstract void onPrepare();

    public abstract void onRelease();

    /**
     * The default does nothing; subclasses may override it.
     */
    public void reset() {
    }

    /**
     * This method and the two below take a Kotlin Continuation and return Object, so they can be
     * called as suspending functions from Kotlin coroutines.
     */
    public abstract Object fetchData(Continuation continuation);

    public abstract Object handleInput(Uri uri, InputEvent event, Continuation continuation);

    public abstract Object resolveUri(Uri uri, Continuation continuation);
}
