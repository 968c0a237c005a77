/*
 * Static helpers gathered on one abstract class. They cover Glide-backed icon and preview loading,
 * tint and layout shims chosen by VersionCheck.sdkInt, directory size bookkeeping on DirectoryNode
 * caches, load-state changes on controllers, and parsing of Vorbis headers, ZIP end records and
 * SVG path strings. The main call chains are loadPreview and loadPreviewCentered into
 * loadFileThumbnail into svgRequestBuilder; tintMenuIcons and setTintCompat into tintDrawable and
 * applyTint; and createPathFromData into parsePathData into copyFloatArray. The only mutable
 * static state is suppressLayoutSupported, which suppressLayoutCompat reads and clears. The
 * abstract instance methods at the end are callbacks that each subclass fills in; the static
 * helpers never call them.
 */
package app.files2;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.app.AbsFragment;
import com.google.android.gms.internal.ads.an0;
import com.google.android.gms.internal.ads.be_2;
import com.google.android.gms.internal.ads.ck;
import com.google.android.gms.internal.ads.de_2;
import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.zv0;
import com.google.android.gms.internal.ads.zy;
import com.google.android.gms.internal.ads.zzcf;
import com.google.android.gms.internal.measurement.c4_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import compat.VersionCheck;
import core.App;
import media.audio.AudioModel;
import viewer.EnumErrorFactory;
import app.files.BaseDocumentFile;
import app.files.ChildListingNode;
import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.DocumentDirectory;
import app.files.DocumentFile;
import app.files.DocumentFolderNode;
import app.files.DocumentVideoFile;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.LocalDirectory;
import app.files.LocalFile;
import app.files.LocalTrackedFile;
import app.files.LocalVideoFile;
import app.files.MediaNode;
import app.files.TrackedDocumentFile;
import app.files.AudioItem;
import app.files.WritableDocumentFile;
import app.files.WritableRawFile;
import app.storage.StorageRootInfo;
import model.AlbumArt;
import filemeta.AudioInfo;
import filemeta.ChildCache;
import filemeta.EntryCache;
import app.mvp2.BaseMvpFragment;
import nodes.FileNodes;
import text.styled.TextSegment;
import state.Controller;
import loading.LoadState;
import app.glide.svg.LayerTypeListener;
import theme.IconStyle;
import utils.FileUtils;

import m.z2_2;
import app.state4.e0_2;
import qg.k1_2;
import t9.f0_2;
import t9.h0_2;
import t9.j0_2;
import w9.d0_2;
import app.tracker.y_2;
import app.files2.c_2;
import app.files2.k_2;
import app.files2.p_2;
import app.files2.r_2;

public abstract class ImageLoader {
    /**
     * Shared by every caller in the process. It starts true, and suppressLayoutCompat sets it to
     * false the first time the pre-API-29 suppressLayout call throws NoSuchMethodError. After
     * that, calls below 29 skip suppression entirely. No code here sets it back to true.
     */
    public static boolean suppressLayoutSupported = true;

    /**
     * Returns the layer with the given id when the progress drawable is a LayerDrawable that
     * contains it. A non-layer drawable, or a layer list without that id, falls back to the whole
     * progress drawable, which can itself be null when the SeekBar has none.
     */
    public final static Drawable findProgressLayerDrawable(SeekBar seekBar, int id) {
        Drawable progressDrawable = seekBar.getProgressDrawable();
        Drawable layer;
        if (progressDrawable != null && progressDrawable instanceof LayerDrawable) {
            layer = ((LayerDrawable) progressDrawable).findDrawableByLayerId(id);
        } else {
            layer = null;
        }
        return layer != null ? layer : progressDrawable;
    }

    // Joins chunkLength consecutive words starting at start, separated by spaces.
    public static String buildShingle(String[] words, int start, int chunkLength) {
        // Too few words for the requested window gives an empty string after logging through lr.c,
        // not an exception. Example: 5 words, start 3, chunkLength 3 needs index 5, and 3 + 3 = 6
        // > 5, so the result is "".
        if (words.length < start + chunkLength) {
            lr.c("Unable to construct shingle");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        // Appends words[start] through words[start + chunkLength - 2], each followed by a space,
        // then appends the last word with no trailing space. Example: words {a, b, c, d}, start 1,
        // chunkLength 3 gives "b c d".
        while (true) {
            int index = offset + start;
            if (index >= (start + chunkLength) - 1) {
                sb.append(words[(start + chunkLength) - 1]);
                return sb.toString();
            }
            sb.append(words[index]);
            sb.append(' ');
            offset++;
        }
    }

    /**
     * Reads the fields of a Vorbis comment header in their format order: vendor string, comment
     * count, that many length-prefixed strings, then an optional framing bit. Reordering the reads
     * would misalign every later field.
     */
    public static zy readVorbisCommentHeader(dr0 data, boolean checkHeader, boolean requireFramingBit) throws zzcf {
        if (checkHeader) {
            // Type 3 is the comment header type. quiet is false here, so a short buffer, a wrong
            // type or missing "vorbis" characters throw zzcf instead of returning false. When
            // checkHeader is false, these bytes are not examined at all.
            checkVorbisHeader(3, data, false);
        }
        String vendor = data.B((int) data.u(), zv0.c);
        long count = data.u();
        // The array is sized from the count just read, and each slot gets one string whose length
        // comes from the data.u() call before it.
        String[] comments = new String[(int) count];
        for (int i = 0; i < count; i++) {
            comments[i] = data.B((int) data.u(), zv0.c);
        }
        // Only the lowest bit of the byte from data.o() is tested. When requireFramingBit is
        // false, that byte is never read.
        if (requireFramingBit && (data.o() & 1) == 0) {
            throw zzcf.a("framing bit expected to be set", null);
        }
        return new zy(vendor, comments);
    }

    // Keeps at most capacity entries in the queue, dropping the head when it overflows.
    public static void offerTopN(int capacity, long score, String text, int likes, PriorityQueue queue) {
        ha_2 suggestion = new ha_2(likes, score, text);
        if ((queue.size() != capacity || (((ha_2) queue.peek()).c <= likes && ((ha_2) queue.peek()).a <= score))
                && !queue.contains(suggestion)) {
            queue.add(suggestion);
            if (queue.size() > capacity) {
                queue.poll();
            }
        }
    }

    /** tintMenuIcons, under the name the category lists' action mode calls. */
    public static void tintMenu(android.view.Menu menu, Context context) {
        tintMenuIcons(menu, context);
    }

    /** Shows a file's thumbnail (or its type icon) in a row's icon, the load tied to the list fragment; kind names the row (20: a category list row). */
    public static void loadThumbnail(ImageView icon, FileNode file, androidx.fragment.app.Fragment owner, int kind) {
        // Glide.with(owner) ties the request to the fragment's lifecycle. The extension-to-icon
        // choice and remote fallback all come from loadFileThumbnail.
        loadFileThumbnail(com.bumptech.glide.Glide.with(owner), icon, file).into(icon);
    }

    /**
     * A tint list is resolved on API 21+, and a single color below 21, because applyTint uses the
     * list on 21+ and a color filter below it. On 26+, MenuItemCompat tints the item directly.
     * Below 26, each icon is wrapped, tinted, given its on-dark alpha and set back on the item.
     * Without setIcon, the item would keep the original unwrapped drawable.
     */
    public static final void tintMenuIcons(android.view.Menu menu, Context context) {
        ColorStateList tintList = null;
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            tintList = androidx.core.content.ContextCompat.getColorStateList(context, R.color.cab_icon_tint);
        }
        int tintColor = sdkInt < 21 ? androidx.core.content.ContextCompat.getColor(context, R.color.cab_icon_tint) : 0;
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            int itemSdkInt = VersionCheck.sdkInt;
            if (itemSdkInt >= 26) {
                androidx.core.view.MenuItemCompat.setIconTintList(item, tintList);
            }
            if (itemSdkInt < 26) {
                Drawable icon = item.getIcon();
                if (icon != null) {
                    Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(icon);
                    applyTint(wrapped, tintList, tintColor, PorterDuff.Mode.SRC_IN);
                    setIconAlpha(wrapped, context, true);
                    // Only on API 21 to 25 is the wrapped icon's tint mode set to
                    // PorterDuff.Mode.DST, after applyTint has already set its tint list. Below
                    // 21, the color filter from applyTint stays in effect.
                    PorterDuff.Mode mode = PorterDuff.Mode.DST;
                    if (itemSdkInt >= 21) {
                        wrapped.setTintMode(mode);
                    }
                    item.setIcon(wrapped);
                }
            }
        }
    }

    /**
     * At least 7 bytes are needed: one header-type byte plus the six characters of "vorbis". Each
     * of the three failure paths returns false when quiet and otherwise throws zzcf with its own
     * message. Example: a type-1 header checked for type 3 with quiet true returns false after
     * reading a single byte.
     */
    public static boolean checkVorbisHeader(int headerType, dr0 data, boolean quiet) throws zzcf {
        if (data.h() < 7) {
            if (quiet) {
                return false;
            }
            throw zzcf.a("too short header: " + data.h(), null);
        } else if (data.o() != headerType) {
            if (quiet) {
                return false;
            }
            throw zzcf.a("expected header type ".concat(String.valueOf(Integer.toHexString(headerType))), null);
        } else if (data.o() == 118 && data.o() == 111 && data.o() == 114 && data.o() == 98 && data.o() == 105 && data.o() == 115) {
            return true;
        } else {
            if (quiet) {
                return false;
            }
            throw zzcf.a("expected characters 'vorbis'", null);
        }
    }

    /**
     * State changes go through FileUtils.setValueIfChanged on the controller's state data.
     * resetState, setPausedState and advanceState all write that same data, so the last one called
     * wins.
     */
    public static void resetState(Controller controller) {
        FileUtils.setValueIfChanged(controller.getStateData(), LoadState.IDLE);
    }

    // Rolling hash over the first count words, modulo 1073807359.
    public static long computeShingleHash(String[] words, int count) {
        // Horner-style accumulation: hash = (hash × 16785407 + term) mod 1073807359, where each
        // term is (c_2.P(word) + 2147483647) mod 1073807359. Reducing after every multiply keeps
        // the product under about 2^54, well inside long range. words[0] is always read, so an
        // empty array throws. count must not exceed words.length, and a count of 1 returns just
        // the first term.
        long hash = ((com.bumptech.glide.c_2.P(words[0]) + 2147483647L) % 1073807359);
        for (int i = 1; i < count; i++) {
            hash = (((hash * 16785407) % 1073807359) + ((com.bumptech.glide.c_2.P(words[i]) + 2147483647L) % 1073807359)) % 1073807359;
        }
        return hash;
    }

    /**
     * With onDark true, the current ColorStateList (if any) and the current int color are saved in
     * view tags, then primary_text_on_dark is applied. The saved values reflect the view at the
     * time of that call, so a second true call stores the on-dark colors in place of the
     * originals.
     */
    public static final void setTextColorOnDark(TextView textView, boolean onDark) {
        if (onDark) {
            ColorStateList textColors = textView.getTextColors();
            if (textColors != null) {
                textView.setTag(R.id.view_tag_key_text_colors, textColors);
            }
            textView.setTag(R.id.view_tag_key_text_color, Integer.valueOf(textView.getCurrentTextColor()));
            ColorStateList darkColors = androidx.core.content.ContextCompat.getColorStateList(textView.getContext(), R.color.primary_text_on_dark);
            if (darkColors != null) {
                textView.setTextColor(darkColors);
                return;
            }
            return;
        }
        // Restoring prefers the saved ColorStateList, then the saved int color. If neither tag was
        // ever set, the text color is left unchanged.
        Object tag = textView.getTag(R.id.view_tag_key_text_colors);
        if (tag instanceof ColorStateList) {
            textView.setTextColor((ColorStateList) tag);
            return;
        }
        Object colorTag = textView.getTag(R.id.view_tag_key_text_color);
        if (colorTag instanceof Integer) {
            textView.setTextColor(((Number) colorTag).intValue());
        }
    }

    // Scans the tail of a zip file for the end-of-central-directory record (signature 0x06054b50).
    public static Pair findEndOfCentralDirectory(RandomAccessFile randomAccessFile, int maxCommentSize) throws IOException {
        // 22 bytes is the size of a ZIP end-of-central-directory record with an empty comment, so
        // shorter files cannot contain one and return null.
        long length = randomAccessFile.length();
        if (length < 22) {
            return null;
        }
        // Reads only the file's tail: up to maxCommentSize comment bytes plus the 22-byte record.
        // Example: a 1000-byte file with maxCommentSize 65535 gives readSize 978, a 1000-byte
        // buffer and bufferOffset 0.
        int readSize = (int) Math.min(maxCommentSize, -22 + length);
        ByteBuffer buffer = ByteBuffer.allocate(readSize + 22);
        // ZIP fields are little-endian. The order must be set before requireLittleEndian, which
        // would otherwise throw.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffset = length - buffer.capacity();
        randomAccessFile.seek(bufferOffset);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        requireLittleEndian(buffer);
        int recordOffset = -1;
        if (buffer.capacity() >= 22) {
            int lastPossible = buffer.capacity() - 22;
            int maxComment = Math.min(lastPossible, 65535);
            int commentLength = 0;
            // Scans backward, trying comment lengths 0, 1, 2, … below min(lastPossible, 65535). A
            // candidate is accepted only when its signature matches and its 16-bit comment-length
            // field at offset 20 equals the distance from the candidate to the end. This rejects
            // signature bytes that happen to occur inside a comment. The (char) cast reads that
            // field as unsigned.
            while (true) {
                if (commentLength >= maxComment) {
                    break;
                }
                int candidate = lastPossible - commentLength;
                if (buffer.getInt(candidate) == 101010256 && ((char) buffer.getShort(candidate + 20)) == commentLength) {
                    recordOffset = candidate;
                    break;
                }
                commentLength++;
            }
        }
        if (recordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(recordOffset);
        // The slice begins at the record, so index 0 of the returned buffer is the signature.
        // Slices start big-endian, so the order is set again. The Pair's second value is the
        // record's absolute file offset, which is bufferOffset + recordOffset.
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, bufferOffset + recordOffset);
    }

    /**
     * Compares the running total that addSizeToParents and accumulateSize build in the size cache
     * with the total that updateFolderStats computes in the name cache. It is true once the
     * running total has caught up or passed it.
     */
    public static final boolean isSizeComplete(DirectoryNode directoryNode) {
        return directoryNode.getSizeCache().size >= directoryNode.getNameCache().size;
    }

    public static void requireLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static final boolean isNonNegative(long value) {
        return value >= 0;
    }

    /**
     * Does nothing unless the view's layout params are MarginLayoutParams. It sets both the
     * absolute left margin and, on API 17+, the start margin, so layouts that resolve start
     * margins also see the new value. setLayoutParams is called again so the view picks up the
     * change.
     */
    public static final void setLeftMarginCompat(View view, int leftMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            marginLayoutParams.leftMargin = leftMargin;
            if (VersionCheck.sdkInt >= 17) {
                marginLayoutParams.setMarginStart(leftMargin);
            }
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Three outcomes. An extension with a bundled drawable loads that drawable. Any other
     * non-empty extension except "None" loads a remote SVG icon whose name is the extension. An
     * empty or "None" extension loads the generic file drawable alone. The first two use the
     * generic file drawable as both placeholder and error image. Example: "rar" gives
     * img_thumb_archive, and "mkv" gives a remote "mkv.svg" request.
     */
    public static com.bumptech.glide.RequestBuilder loadFileThumbnail(com.bumptech.glide.RequestManager requestManager, View view, FileNode fileNode) {
        int iconRes;
        Uri iconUri;
        // Each branch compares the tracker's extension with a literal through hi.h_2.W0. -1 means
        // no bundled icon matched.
        if (hi.h_2.W0("txt", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_txt;
        } else if (hi.h_2.W0("apk", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_apk;
        } else if (hi.h_2.W0("aab", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumbnail_aab;
        } else if (hi.h_2.W0("pdf", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_pdf;
        } else if (hi.h_2.W0("css", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_css;
        } else if (hi.h_2.W0("doc", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_doc;
        } else if (hi.h_2.W0("html", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_html;
        } else if (hi.h_2.W0("js", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_js;
        } else if (hi.h_2.W0("json", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_json;
        } else if (hi.h_2.W0("ppt", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_ppt;
        } else if (hi.h_2.W0("xls", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_xls;
        } else if (hi.h_2.W0("xml", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_xml;
        } else if (hi.h_2.W0("zip", fileNode.getChangeTracker().extension)) {
            iconRes = R.drawable.img_thumb_zip;
        } else if (!hi.h_2.W0("rar", fileNode.getChangeTracker().extension) && !hi.h_2.W0("7z", fileNode.getChangeTracker().extension) && !hi.h_2.W0("gz", fileNode.getChangeTracker().extension) && !hi.h_2.W0("tar", fileNode.getChangeTracker().extension)) {
            if (hi.h_2.W0("ai", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_ai;
            } else if (hi.h_2.W0("csv", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_csv;
            } else if (hi.h_2.W0("dbf", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_dbf;
            } else if (hi.h_2.W0("dwg", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_dwg;
            } else if (hi.h_2.W0("exe", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_exe;
            } else if (hi.h_2.W0("fla", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_fla;
            } else if (hi.h_2.W0("iso", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_iso;
            } else if (hi.h_2.W0("mp3", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_mp3;
            } else if (hi.h_2.W0("psd", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_psd;
            } else if (hi.h_2.W0("rtf", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_rtf;
            } else if (hi.h_2.W0("svg", fileNode.getChangeTracker().extension)) {
                iconRes = R.drawable.img_thumb_svg;
            } else {
                iconRes = -1;
            }
        } else {
            iconRes = R.drawable.img_thumb_archive;
        }
        if (-1 != iconRes) {
            com.bumptech.glide.request.BaseRequestOptions withPlaceholder = requestManager.load(iconRes).placeholder(R.drawable.img_thumbnail_file);
            com.bumptech.glide.request.BaseRequestOptions withError = ((com.bumptech.glide.RequestBuilder) withPlaceholder).error(R.drawable.img_thumbnail_file);
            return (com.bumptech.glide.RequestBuilder) withError;
        }
        String extension = fileNode.getChangeTracker().extension;
        // The literal "None" is treated like an empty extension, and both lead to Uri.EMPTY and
        // the plain generic request at the end.
        if (extension.length() > 0 && !"None".equals(extension)) {
            String url = ("https://raw.githubusercontent.com/dmhendricks/file-icon-vectors/master/dist/icons/high-contrast/" + extension + ".svg");
            if (url != null) {
                iconUri = Uri.parse(url);
                if (iconUri == null) {
                    iconUri = Uri.EMPTY;
                }
            } else {
                iconUri = Uri.EMPTY;
            }
        } else {
            iconUri = Uri.EMPTY;
        }
        if (!range.Checks.areEqual(iconUri, Uri.EMPTY)) {
            String lastPathSegment = iconUri.getLastPathSegment();
            com.bumptech.glide.request.BaseRequestOptions request;
            // The SVG path is taken when W0 matches "svg" against ji.x_2.f of the URL's last
            // segment. The view gets FileUtils.useSoftwareLayer before the PictureDrawable request
            // is built.
            if (hi.h_2.W0("svg", lastPathSegment != null ? ji.x_2.f(lastPathSegment) : null)) {
                FileUtils.useSoftwareLayer(view);
                request = svgRequestBuilder(requestManager).load(iconUri);
            } else {
                request = requestManager.load(iconUri);
            }
            com.bumptech.glide.request.BaseRequestOptions withPlaceholder = request.placeholder(R.drawable.img_thumbnail_file);
            com.bumptech.glide.request.BaseRequestOptions withError = ((com.bumptech.glide.RequestBuilder) withPlaceholder).error(R.drawable.img_thumbnail_file);
            return (com.bumptech.glide.RequestBuilder) withError;
        }
        return requestManager.load(R.drawable.img_thumbnail_file);
    }

    /**
     * Recomputes the name cache's child count and total size from the node's current children,
     * then marks it valid. This holds even for an empty folder, which ends with count 0 and size
     * 0.
     */
    public static final void updateFolderStats(DirectoryNode directoryNode, EnumErrorFactory toolsFolder) {
        ChildCache cache = directoryNode.getNameCache();
        FileNode fileNode = cache.file;
        long total = 0;
        // Document-tree folders list their children through DocumentFile and sum
        // FileNodes.documentSize. ChildListingNode sums FileNodes.totalSize over getChildren.
        // Anything else uses java.io.File and FileUtils.sizeOf.
        if (fileNode instanceof DocumentFolderNode) {
            androidx.documentfile.provider.DocumentFile[] children = ((DocumentFolderNode) fileNode).getDocument().listFiles();
            cache.count = children.length;
            int length = children.length;
            int index = 0;
            while (index < length) {
                total = FileNodes.documentSize(children[index]) + total;
                index++;
            }
            cache.size = total;
        } else if (fileNode instanceof ChildListingNode) {
            cache.count = ((ChildListingNode) fileNode).getChildren().size();
            Iterable children = ((ChildListingNode) fileNode).getChildren();
            if (children != null) {
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    total += FileNodes.totalSize((FileNode) it.next());
                }
            }
            cache.size = total;
        } else {
            File[] listFiles = fileNode.getFile().listFiles();
            cache.count = listFiles != null ? listFiles.length : 0;
            if (listFiles != null) {
                int length = listFiles.length;
                int index = 0;
                while (index < length) {
                    total += FileUtils.sizeOf(listFiles[index]);
                    index++;
                }
            }
            cache.size = total;
        }
        cache.valid = true;
    }

    /**
     * The run count goes up only on a transition into RUNNING, so repeated calls while already
     * running count once. Example: IDLE, advance (count 1), advance (still 1), setPausedState,
     * advance (count 2).
     */
    public static void advanceState(Controller controller) {
        if (!range.Checks.areEqual(controller.getState(), LoadState.RUNNING)) {
            controller.setRunCount(controller.getRunCount() + 1);
        }
        FileUtils.setValueIfChanged(controller.getStateData(), LoadState.RUNNING);
    }

    public static void setPausedState(Controller controller) {
        FileUtils.setValueIfChanged(controller.getStateData(), LoadState.PAUSED);
    }

    /** advanceState for a store.Controller, its state in the primary data (TaskDispatcher's storage counters). */
    public static void advanceState(store.Controller controller) {
        if (!range.Checks.areEqual(controller.getPrimaryData().getValue(), LoadState.RUNNING)) {
            controller.setCount(controller.getCount() + 1);
        }
        FileUtils.setValueIfChanged(controller.getPrimaryData(), LoadState.RUNNING);
    }

    /** advanceState on the request a status reads (TaskDispatcher's case 7: the root storage). */
    public static void advanceState(loading.StorageStatus status) {
        // The status's request must be a store.Controller; any other type makes this cast throw
        // ClassCastException.
        advanceState((store.Controller) status.getRequest());
    }

    /** setPausedState for a store.Controller (TaskDispatcher's storage counters). */
    public static void setPausedState(store.Controller controller) {
        // Writes PAUSED to the primary data through the same setValueIfChanged used for RUNNING,
        // leaving the count untouched.
        FileUtils.setValueIfChanged(controller.getPrimaryData(), LoadState.PAUSED);
    }

    /**
     * Adds the node's size to this directory's size cache, adds one to its count and marks it
     * dirty when the size is not yet known. It then repeats this for every ancestor through
     * accumulateSize. Counts therefore track all descendants, not just direct children. Example: a
     * 100-byte file under /a/b adds 100 bytes and 1 entry to b, to a and to the root.
     */
    public static final void addSizeToParents(FileNode fileNode, DirectoryNode directoryNode) {
        long size = FileNodes.sizeOf(fileNode);
        EntryCache cache = directoryNode.getSizeCache();
        cache.size += size;
        cache.count++;
        if (!FileNodes.isSizeKnown(fileNode)) {
            directoryNode.getSizeCache().dirty = true;
        }
        DirectoryNode parent = directoryNode.getParent();
        if (parent != null) {
            accumulateSize(fileNode, parent);
        }
    }

    /**
     * Same per-directory update as addSizeToParents, applied recursively up the parent chain. The
     * recursion depth equals the directory's depth, and it stops at a directory whose getParent()
     * is null.
     */
    public static final void accumulateSize(FileNode fileNode, DirectoryNode directoryNode) {
        long size = FileNodes.sizeOf(fileNode);
        EntryCache cache = directoryNode.getSizeCache();
        cache.size += size;
        cache.count++;
        if (!FileNodes.isSizeKnown(fileNode)) {
            directoryNode.getSizeCache().dirty = true;
        }
        DirectoryNode parent = directoryNode.getParent();
        if (parent != null) {
            accumulateSize(fileNode, parent);
        }
    }

    /**
     * Inverse of addSizeToParents, guarded so the cache never goes negative. The size is reduced
     * only when it is at least the node's size; otherwise it is left as is, not clamped. The count
     * drops only when positive. Example: a cache holding 50 bytes and a removed 80-byte file keeps
     * 50 bytes but loses one entry.
     */
    public static final void removeSizeFromParents(FileNode fileNode, DirectoryNode directoryNode) {
        long size = FileNodes.sizeOf(fileNode);
        EntryCache cache = directoryNode.getSizeCache();
        long current = cache.size;
        if (current >= size) {
            cache.size = current - size;
        }
        int count = cache.count;
        if (count > 0) {
            cache.count = count - 1;
        }
        if (!FileNodes.isSizeKnown(fileNode)) {
            directoryNode.getSizeCache().dirty = true;
        }
        DirectoryNode parent = directoryNode.getParent();
        if (parent != null) {
            subtractSizeFromParents(fileNode, parent);
        }
    }

    /**
     * The same guarded decrement, applied recursively to each ancestor until getParent() returns
     * null.
     */
    public static final void subtractSizeFromParents(FileNode fileNode, DirectoryNode directoryNode) {
        long size = FileNodes.sizeOf(fileNode);
        EntryCache cache = directoryNode.getSizeCache();
        long current = cache.size;
        if (current >= size) {
            cache.size = current - size;
        }
        int count = cache.count;
        if (count > 0) {
            cache.count = count - 1;
        }
        if (!FileNodes.isSizeKnown(fileNode)) {
            directoryNode.getSizeCache().dirty = true;
        }
        DirectoryNode parent = directoryNode.getParent();
        if (parent != null) {
            subtractSizeFromParents(fileNode, parent);
        }
    }

    public static void observeState(Controller controller, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function0 callback) {
        FileNodes.bindState(controller, owner, callback);
    }

    /**
     * For a document-backed child under a DocumentFolderNode root, the last path segments of the
     * two document URIs are compared. Otherwise the java.io file paths are compared. In both cases
     * the result is the child string with the root part removed by hi.h_2.h1. Null is returned
     * when either side is a root, a segment is null, or the prefix does not match.
     */
    public static final String relativePath(FileNode child, StorageRootInfo root) {
        if ((root instanceof DocumentFolderNode) && (child instanceof DocumentBacked)) {
            DocumentFolderNode folder = (DocumentFolderNode) root;
            DocumentBacked document = (DocumentBacked) child;
            if (!folder.isRoot() && !document.isRoot()) {
                String rootSegment = folder.getDocument().getUri().getLastPathSegment();
                String childSegment = document.getDocument().getUri().getLastPathSegment();
                if (rootSegment != null && childSegment != null && childSegment.startsWith(rootSegment)) {
                    return hi.h_2.h1(childSegment, rootSegment, "");
                }
                return null;
            }
            return null;
        } else if (root.isRoot()) {
            return null;
        } else {
            String childPath = child.getFile().getPath();
            String rootPath = root.getFile().getPath();
            // A plain string-prefix test: a root of /x/Music also matches a child at /x/Music2/a.
            // A separator check here would be needed to reject that.
            if (childPath.startsWith(rootPath)) {
                String fullChildPath = child.getFile().getPath();
                String fullRootPath = root.getFile().getPath();
                return hi.h_2.h1(fullChildPath, fullRootPath, "");
            }
            return null;
        }
    }

    public static final void setPlayIcon(ImageView imageView) {
        // Mask 14 sets bits 2, 4 and 8. loadIconInto tests only 2 (drop the fragment, already null
        // here) and 8 (use the app's image module).
        loadIconInto(imageView, R.drawable.ic_player_action_play, null, 14);
        FileUtils.setContentDescription(imageView, R.string.player_action_play);
    }

    public static final void clearImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    public static final Cursor queryCursor(y1.v_2 db, y_2 query) {
        return db.l(query, null);
    }

    /**
     * On API 21+, alpha is reset to 1 so an earlier dimming does not carry over, and the tint list
     * with MULTIPLY does the work. Below 21, the enabled-icon alpha from dimen resources is
     * applied after setTintCompat's color filter.
     */
    public static final void applySystemIconTint(ImageView imageView) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            imageView.setAlpha(1.0f);
        }
        setTintCompat(imageView, R.color.app_system_icon_tint, R.color.app_system_icon_tint, PorterDuff.Mode.MULTIPLY);
        if (sdkInt < 21) {
            Resources resources = imageView.getContext().getResources();
            imageView.setAlpha(ce.y_2.j(resources, R.dimen.alpha_icon_enabled));
        }
    }

    /**
     * If the controller is RUNNING, it is stopped and true is returned. In any other state,
     * nothing happens and the result is false.
     */
    public static boolean tryEnterState(Controller controller) {
        if (range.Checks.areEqual(controller.getState(), LoadState.RUNNING)) {
            controller.stop();
            return true;
        }
        return false;
    }

    /**
     * Same steps as applySystemIconTint, but with the on-dark tint color and SRC_IN instead of
     * MULTIPLY.
     */
    public static final void applySystemIconTintOnDark(ImageView imageView) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            imageView.setAlpha(1.0f);
        }
        setTintCompat(imageView, R.color.app_system_icon_tint_on_dark, R.color.app_system_icon_tint_on_dark, PorterDuff.Mode.SRC_IN);
        if (sdkInt < 21) {
            Resources resources = imageView.getContext().getResources();
            imageView.setAlpha(ce.y_2.j(resources, R.dimen.alpha_icon_enabled));
        }
    }

    /**
     * Only on API 28+ is the menu passed to p3.a_2.r; on older versions the menu is left as is.
     */
    public static final void enableMenuIcons(Menu menu) {
        if (VersionCheck.sdkInt >= 28) {
            p3.a_2.r(menu);
        }
    }

    /**
     * Acts only when the background is a RippleDrawable on API 21+. The 20 dp radius, converted
     * with FileUtils.dpToPx, is applied only on 23+, because RippleDrawable.setRadius exists from
     * API 23.
     */
    public static final void setRippleRadius(ImageView imageView) {
        Drawable background = imageView.getBackground();
        int sdkInt = VersionCheck.sdkInt;
        RippleDrawable rippleDrawable = null;
        if (sdkInt >= 21 && (background instanceof RippleDrawable)) {
            rippleDrawable = (RippleDrawable) background;
        }
        if (rippleDrawable != null) {
            int radius = FileUtils.dpToPx(imageView, 20);
            if (sdkInt >= 23) {
                rippleDrawable.setRadius(radius);
            }
        }
    }

    public static final void setAllItemsVisible(Menu menu, boolean visible) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(visible);
        }
    }

    /**
     * The request decodes to PictureDrawable and attaches a LayerTypeListener. Every caller here
     * first calls FileUtils.useSoftwareLayer on the target view.
     */
    public static final com.bumptech.glide.RequestBuilder svgRequestBuilder(com.bumptech.glide.RequestManager requestManager) {
        com.bumptech.glide.RequestBuilder request = requestManager.as(PictureDrawable.class).listener(new LayerTypeListener());
        return request;
    }

    /**
     * The animated two-argument setProgress exists from API 24. Below that, progress is set
     * without animation and the flag is ignored.
     */
    public static final void setProgressCompat(SeekBar seekBar, int progress, boolean animate) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 24) {
            seekBar.setProgress(progress, animate);
        }
        if (sdkInt < 24) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * Compares only the structure of two parsed paths: command character and argument count at
     * each index. Coordinate values are not compared. Example: "M0,0L1,1" and "M5,5L2,2" match.
     * Null on either side returns false, even when both are null.
     */
    public static boolean haveSameCommands(e0.g_2[] nodes, e0.g_2[] otherNodes) {
        if (nodes != null && otherNodes != null) {
            if (nodes.length != otherNodes.length) {
                return false;
            }
            for (int i = 0; i < nodes.length; i++) {
                e0.g_2 node = nodes[i];
                char type = node.a;
                e0.g_2 otherNode = otherNodes[i];
                if (type != otherNode.a || node.b.length != otherNode.b.length) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * On API 21+, a positive tintRes sets the image tint list and, when given, the mode. Zero
     * passes the view to oc.d_2.r, and a negative value changes nothing. Below 21, a positive
     * legacyColorRes tints the current drawable with the mode defaulting to SRC_IN, and zero
     * clears its color filter. A view with no drawable is left alone.
     */
    public static final void setTintCompat(ImageView imageView, int tintRes, int legacyColorRes, PorterDuff.Mode mode) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            if (tintRes > 0) {
                imageView.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(imageView.getContext(), tintRes));
                if (mode != null) {
                    imageView.setImageTintMode(mode);
                }
            }
            if (tintRes == 0) {
                oc.d_2.r(imageView);
            }
        }
        if (sdkInt < 21) {
            Drawable drawable = imageView.getDrawable();
            if (legacyColorRes > 0) {
                if (mode == null) {
                    mode = PorterDuff.Mode.SRC_IN;
                }
                if (drawable != null) {
                    Context context = imageView.getContext();
                    tintDrawable(drawable, context, tintRes, legacyColorRes, mode);
                }
            }
            if (legacyColorRes == 0 && drawable != null) {
                drawable.clearColorFilter();
            }
        }
    }

    /**
     * flush true removes the left margin. false indents by 122 dp converted with FileUtils.dpToPx,
     * through setLeftMarginCompat.
     */
    public static final void setIndentEnabled(View view, boolean flush) {
        setLeftMarginCompat(view, flush ? 0 : FileUtils.dpToPx(view, 122));
    }

    /**
     * On API 21+, the tint list from tintRes is applied with SRC_IN, and the mode argument is not
     * used. Below 21, the single color from legacyColorRes is applied with the given mode as a
     * color filter.
     */
    public static final void tintDrawable(Drawable drawable, Context context, int tintRes, int legacyColorRes, PorterDuff.Mode mode) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            applyTint(drawable, androidx.core.content.ContextCompat.getColorStateList(context, tintRes), 0, PorterDuff.Mode.SRC_IN);
        }
        if (sdkInt < 21) {
            applyTint(drawable, null, androidx.core.content.ContextCompat.getColor(context, legacyColorRes), mode);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * On API 21+, only the ColorStateList is used; a null list clears the tint. color and mode
     * matter only below 21, where they become a color filter.
     */
    public static final void applyTint(Drawable drawable, ColorStateList colorStateList, int color, PorterDuff.Mode mode) {
        int sdkInt = VersionCheck.sdkInt;
        if (sdkInt >= 21) {
            drawable.setTintList(colorStateList);
        }
        if (sdkInt < 21) {
            drawable.setColorFilter(color, mode);
        }
    }

    /**
     * Zero passes; only negative values throw, and without a message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void tintDrawableDefault(Drawable drawable, Context context, int tintRes, int legacyColorRes) {
        tintDrawable(drawable, context, tintRes, legacyColorRes, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Enforces WorkManager's limit on enqueued workers with content URI triggers, and only on API
     * 24+. It counts the new requests in the continuation that need a trigger (b.j.a() true), then
     * adds the count already in the database. It throws when the sum exceeds configuration.i.
     * Example: limit 8 with 6 enqueued passes for 2 new requests and throws for 3.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase workDatabase, q2.a_2 configuration, r2.x_2 continuation) {
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }
        r2.x_2[] roots = new r2.x_2[1];
        int enqueuedCount = 0;
        roots[0] = continuation;
        ArrayList pending = k1_2.h(roots);
        int operationCount = 0;
        // Nothing is pushed back onto pending, so the loop handles exactly the one continuation
        // passed in and sums its d list.
        while (!pending.isEmpty()) {
            if (pending.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            List work = ((r2.x_2) pending.remove(k1_2.e(pending))).d;
            Iterable requests = (Iterable) work;
            int count;
            if (!(requests instanceof Collection) || !((Collection) requests).isEmpty()) {
                int running = 0;
                for (Object request : requests) {
                    int next = running + (((e0_2) request).b.j.a() ? 1 : 0);
                    // A running count that turns negative means int overflow. This is reported as
                    // ArithmeticException rather than wrapping around silently.
                    if (next < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                    running = next;
                }
                count = running;
            } else {
                count = 0;
            }
            operationCount += count;
        }
        // With no trigger-bearing requests in this operation, the database is never queried.
        if (operationCount == 0) {
            return;
        }
        r_2 dao = new r_2(workDatabase);
        // Counts existing workspec rows whose content_uri_triggers column is non-empty and whose
        // state is outside the listed values. An empty cursor leaves enqueuedCount at 0.
        y_2 query = y_2.c("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)", 0);
        y1.v_2 db = dao.a;
        db.b();
        Cursor cursor = db.l(query, null);
        // The cursor is closed and query.n() is called in finally, so both run even if getInt
        // throws.
        try {
            if (cursor.moveToFirst()) {
                enqueuedCount = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.n();
        }
        int limit = configuration.i;
        if (enqueuedCount + operationCount > limit) {
            throw new IllegalArgumentException(a2.b_2.t(v.e_2.g("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                    limit, ";\nalready enqueued count: ", enqueuedCount, ";\ncurrent enqueue operation count: "), operationCount,
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
        }
    }

    /**
     * defaultsMask bit 2 discards the given fragment, so FileUtils.requestManager gets null for
     * it. Bit 8 supplies the app's image module; without it, null is passed. Other bits are
     * ignored here. Example: setPlayIcon's 14 sets both bits 2 and 8.
     */
    public static void loadIconInto(ImageView imageView, int iconResId, AbsFragment absFragment, int defaultsMask) {
        image.ImageModule glide;
        if ((defaultsMask & 2) != 0) {
            absFragment = null;
        }
        if ((defaultsMask & 8) != 0) {
            Application application = FileAll.instance;
            glide = App.get().getImageModule();
        } else {
            glide = null;
        }
        FileUtils.requestManager(imageView, absFragment, null, glide).load(iconResId).into(imageView);
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Only a DirectoryNode whose title equals one of the listed standard folder names, compared
     * with range.Checks.areEqual, gets a dedicated icon. Files and unmatched folders get
     * clearImage, so the view ends empty instead of showing whatever it held before.
     */
    public static void loadSystemFolderIcon(ImageView imageView, FileNode fileNode, BaseMvpFragment fragment) {
        Application application = FileAll.instance;
        image.ImageModule glide = App.get().getImageModule();
        int iconRes;
        if (fileNode instanceof DirectoryNode) {
            DirectoryNode directoryNode = (DirectoryNode) fileNode;
            if (range.Checks.areEqual("Android", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_android;
            } else if (range.Checks.areEqual("Download", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_download;
            } else if (range.Checks.areEqual("DCIM", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_dcim;
            } else if (range.Checks.areEqual("Pictures", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_pictures;
            } else if (range.Checks.areEqual("Music", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_music;
            } else if (range.Checks.areEqual("Movies", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_movies;
            } else if (range.Checks.areEqual("Documents", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_documents;
            } else if (range.Checks.areEqual("Notifications", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_notifications;
            } else if (range.Checks.areEqual("Alarms", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_alarms;
            } else if (range.Checks.areEqual("Ringtones", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_ringtones;
            } else if (range.Checks.areEqual("Recordings", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_recordings;
            } else if (range.Checks.areEqual("Audiobooks", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_audiobooks;
            } else if (range.Checks.areEqual("Podcasts", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_podcasts;
            } else if (range.Checks.areEqual("LOST.DIR", directoryNode.getTitle())) {
                iconRes = R.drawable.fd_ic_lostdir;
            } else {
                iconRes = -1;
            }
        } else {
            iconRes = -1;
        }
        if (iconRes != -1) {
            FileUtils.requestManager(imageView, fragment, null, glide).load(iconRes).into(imageView);
        } else {
            clearImage(imageView);
        }
    }

    /**
     * The request depends on the first type check the node passes, in order: ImageInfoHolder,
     * AudioItem, Linkable, DirectoryNode, then anything else. A node implementing several types
     * takes the earliest branch. Image and item previews fall back to img_preview_not_supported on
     * error, and Linkable art falls back to the audio thumbnail.
     */
    public static void loadPreview(ImageView imageView, FileNode fileNode, Fragment fragment) {
        Application application = FileAll.instance;
        image.ImageModule glide = App.get().getImageModule();
        FileUtils.prepareForLoad(imageView);
        com.bumptech.glide.RequestManager requestManager = FileUtils.requestManager(imageView, fragment, null, glide);
        com.bumptech.glide.request.BaseRequestOptions request;
        // Unsupported previews reuse loadFileThumbnail's type icon. SVG files get a software layer
        // and the PictureDrawable builder. Other images load straight from the node's URI.
        if (fileNode instanceof ImageInfoHolder) {
            if (FileNodes.isPreviewUnsupported((ImageInfoHolder) fileNode)) {
                request = loadFileThumbnail(requestManager, imageView, fileNode);
            } else if (hi.h_2.W0("svg", fileNode.getChangeTracker().extension)) {
                FileUtils.useSoftwareLayer(imageView);
                com.bumptech.glide.request.BaseRequestOptions svgRequest = svgRequestBuilder(requestManager).load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
                request = (com.bumptech.glide.RequestBuilder) svgRequest;
            } else {
                com.bumptech.glide.request.BaseRequestOptions imageRequest = requestManager.load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
                request = (com.bumptech.glide.RequestBuilder) imageRequest;
            }
        } else if (fileNode instanceof AudioItem) {
            com.bumptech.glide.request.BaseRequestOptions videoRequest = requestManager.load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
            request = (com.bumptech.glide.RequestBuilder) videoRequest;
        } else if (fileNode instanceof Linkable) {
            // Uses the stored art URI unless it equals AlbumArt.PLACEHOLDER_URI. In that case an
            // AudioModel of the node is loaded as a Drawable instead. Both paths force
            // CENTER_CROP.
            if (fileNode instanceof MediaNode && !range.Checks.areEqual(((MediaNode) fileNode).getArtUri(), AlbumArt.PLACEHOLDER_URI)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                request = (com.bumptech.glide.RequestBuilder) requestManager.load(((MediaNode) fileNode).getArtUri()).error(R.drawable.img_thumbnail_audio);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AudioModel model = new AudioModel(fileNode);
                request = (com.bumptech.glide.RequestBuilder) requestManager.as(Drawable.class).load(model).error(R.drawable.img_thumbnail_audio);
            }
        } else if (fileNode instanceof DirectoryNode) {
            request = requestManager.load(R.drawable.img_thumbnail_folder);
        } else {
            request = loadFileThumbnail(requestManager, imageView, fileNode);
        }
        // Only the Linkable branch sets a scale type here. Every other branch keeps whatever the
        // view already had, and that scale type chooses between centerCrop and fitCenter. Both end
        // with a cross-fade into the view.
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            com.bumptech.glide.RequestBuilder cropped = (com.bumptech.glide.RequestBuilder) request.centerCrop();
            cropped.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
            return;
        }
        com.bumptech.glide.RequestBuilder fitted = (com.bumptech.glide.RequestBuilder) request.fitCenter();
        fitted.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Same type ladder as loadPreview, but every branch sets the scale type: CENTER_INSIDE for
     * type icons and folders, CENTER_CROP for real previews and art. Art uses the audio thumbnail
     * as placeholder rather than error image. Mask bit 2 drops the fragment; bit 16 (not 8 as in
     * loadIconInto) supplies the app's image module.
     */
    public static void loadPreviewCentered(ImageView imageView, FileNode fileNode, AbsFragment absFragment, int defaultsMask) {
        image.ImageModule glide;
        if ((defaultsMask & 2) != 0) {
            absFragment = null;
        }
        if ((defaultsMask & 16) != 0) {
            Application application = FileAll.instance;
            glide = App.get().getImageModule();
        } else {
            glide = null;
        }
        FileUtils.prepareForLoad(imageView);
        com.bumptech.glide.RequestManager requestManager = FileUtils.requestManager(imageView, absFragment, null, glide);
        com.bumptech.glide.request.BaseRequestOptions request;
        if (fileNode instanceof ImageInfoHolder) {
            if (FileNodes.isPreviewUnsupported((ImageInfoHolder) fileNode)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                request = loadFileThumbnail(requestManager, imageView, fileNode);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (hi.h_2.W0("svg", fileNode.getChangeTracker().extension)) {
                    FileUtils.useSoftwareLayer(imageView);
                    com.bumptech.glide.request.BaseRequestOptions svgRequest = svgRequestBuilder(requestManager).load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
                    request = (com.bumptech.glide.RequestBuilder) svgRequest;
                } else {
                    com.bumptech.glide.request.BaseRequestOptions imageRequest = requestManager.load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
                    request = (com.bumptech.glide.RequestBuilder) imageRequest;
                }
            }
        } else if (fileNode instanceof AudioItem) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.request.BaseRequestOptions videoRequest = requestManager.load(fileNode.getUri()).error(R.drawable.img_preview_not_supported);
            request = (com.bumptech.glide.RequestBuilder) videoRequest;
        } else if (fileNode instanceof Linkable) {
            if (fileNode instanceof MediaNode && !range.Checks.areEqual(((MediaNode) fileNode).getArtUri(), AlbumArt.PLACEHOLDER_URI)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                request = (com.bumptech.glide.RequestBuilder) requestManager.load(((MediaNode) fileNode).getArtUri()).placeholder(R.drawable.img_thumbnail_audio);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AudioModel model = new AudioModel(fileNode);
                request = (com.bumptech.glide.RequestBuilder) requestManager.as(Drawable.class).load(model).placeholder(R.drawable.img_thumbnail_audio);
            }
        } else if (fileNode instanceof DirectoryNode) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            request = requestManager.load(R.drawable.img_thumbnail_folder);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            request = loadFileThumbnail(requestManager, imageView, fileNode);
        }
        if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            com.bumptech.glide.RequestBuilder cropped = (com.bumptech.glide.RequestBuilder) request.centerCrop();
            cropped.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
            return;
        }
        com.bumptech.glide.RequestBuilder fitted = (com.bumptech.glide.RequestBuilder) request.fitCenter();
        fitted.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Truncates or zero-pads to newLength, so no read goes past either array. Example: {1, 2, 3}
     * to length 5 gives {1, 2, 3, 0, 0}, and to length 2 gives {1, 2}. A negative length throws
     * IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength >= 0) {
            float[] copy = new float[newLength];
            System.arraycopy(source, 0, copy, 0, Math.min(newLength, source.length));
            return copy;
        }
        throw new IllegalArgumentException();
    }

    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            // suppressLayout is public from API 29. Below that, it is tried until the first
            // NoSuchMethodError, which clears the shared flag so later calls do nothing instead of
            // failing again.
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Fills a new Glide registry with header parsers, decoders, encoders, model loaders and
     * transcoders. The choices depend on the SDK level and on a flag in glideContext.h. The app
     * module's m is called last, after every default registration.
     */
    public static com.bumptech.glide.h_2 buildGlideRegistry(com.bumptech.glide.b_2 glide, List modules, com.dravavel.fileall.suite.glide.AppGlideModule appModule) {
        q9.d_2 bitmapPool = glide.A;
        com.bumptech.glide.f_2 glideContext = glide.C;
        Context applicationContext = glideContext.getApplicationContext();
        q2.h_2 experiments = glideContext.h;
        com.bumptech.glide.h_2 registry = new com.bumptech.glide.h_2();
        w9.k_2 defaultHeaderParser = new w9.k_2();
        // The default header parser is added to headerParsers.b while holding the headerParsers
        // monitor.
        v2.h_2 headerParsers = registry.g;
        synchronized (headerParsers) {
            headerParsers.b.add(defaultHeaderParser);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 27) {
            registry.k(new w9.s_2());
        }
        Resources resources = applicationContext.getResources();
        List parsers = registry.f();
        q9.h_2 arrayPool = glide.D;
        z9.a_2 byteBufferGifDecoder = new z9.a_2(applicationContext, parsers, bitmapPool, arrayPool);
        d0_2 parcelVideoDecoder = new d0_2(bitmapPool, new EnumErrorFactory(13));
        w9.o_2 downsampler = new w9.o_2(registry.f(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        n9.m_2 byteBufferBitmapDecoder;
        n9.m_2 streamBitmapDecoder;
        // On API 28+ with the c_2 class present in experiments.a, both the ByteBuffer and
        // InputStream bitmap decoders are w9.g_2 instances. Otherwise both wrap the shared
        // downsampler. Each chosen decoder is later reused inside the matching BitmapDrawable
        // decoder.
        if (sdkInt >= 28 && experiments.a.containsKey(com.bumptech.glide.c_2.class)) {
            streamBitmapDecoder = new w9.g_2(1);
            byteBufferBitmapDecoder = new w9.g_2(0);
        } else {
            byteBufferBitmapDecoder = new w9.f_2(downsampler, 0);
            streamBitmapDecoder = new w9.a_2(downsampler, 2, arrayPool);
        }
        // Animated-drawable decoders for InputStream and ByteBuffer are registered only on API
        // 28+.
        if (sdkInt >= 28) {
            registry.d(new x9.a_2(new c_2(parsers, 9, arrayPool), 1), InputStream.class, Drawable.class, "Animation");
            registry.d(new x9.a_2(new c_2(parsers, 9, arrayPool), 0), ByteBuffer.class, Drawable.class, "Animation");
        }
        x9.e_2 resourceDrawableDecoder = new x9.e_2(applicationContext);
        w9.b_2 bitmapEncoder = new w9.b_2(arrayPool);
        aa.a_2 bitmapBytesTranscoder = new aa.a_2();
        ck gifBytesTranscoder = new ck(1);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.b(ByteBuffer.class, new EnumErrorFactory(9));
        registry.b(InputStream.class, new android.support.v4.media.v_2(19, arrayPool));
        registry.d(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
        registry.d(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
        // The ParcelFileDescriptor bitmap decoder built on the downsampler, and the matching
        // rewinder at the later check, are added only when load.data.n_2.a() is true.
        if (com.bumptech.glide.load.data.n_2.a()) {
            registry.d(new w9.f_2(downsampler, 1), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        }
        registry.d(new d0_2(bitmapPool, new e8.b_2((c4_2) null)), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
        registry.d(parcelVideoDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        h0_2 unitLoaderFactory = h0_2.A;
        registry.a(Bitmap.class, Bitmap.class, unitLoaderFactory);
        registry.d(new i5.a_2(1), Bitmap.class, Bitmap.class, "Bitmap");
        registry.c(Bitmap.class, bitmapEncoder);
        registry.d(new w9.a_2(resources, byteBufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
        registry.d(new w9.a_2(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
        registry.d(new w9.a_2(resources, parcelVideoDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
        registry.c(BitmapDrawable.class, new k_2(bitmapPool, 8, bitmapEncoder));
        registry.d(new z9.j_2(parsers, byteBufferGifDecoder, arrayPool), InputStream.class, z9.c_2.class, "Animation");
        registry.d(byteBufferGifDecoder, ByteBuffer.class, z9.c_2.class, "Animation");
        registry.c(z9.c_2.class, new EnumErrorFactory(14));
        registry.a(m9.a_2.class, m9.a_2.class, unitLoaderFactory);
        registry.d(new w9.c_2(bitmapPool), m9.a_2.class, Bitmap.class, "Bitmap");
        registry.d(resourceDrawableDecoder, Uri.class, Drawable.class, "legacy_append");
        registry.d(new w9.a_2(resourceDrawableDecoder, 1, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
        registry.i(new com.bumptech.glide.load.data.h_2(2));
        registry.a(File.class, ByteBuffer.class, new ck(3));
        registry.a(File.class, InputStream.class, new t9.o_2(1));
        registry.d(new i5.a_2(3), File.class, File.class, "legacy_append");
        registry.a(File.class, ParcelFileDescriptor.class, new t9.o_2(0));
        registry.a(File.class, File.class, unitLoaderFactory);
        registry.i(new com.bumptech.glide.load.data.m_2(arrayPool));
        if (com.bumptech.glide.load.data.n_2.a()) {
            registry.i(new com.bumptech.glide.load.data.h_2(1));
        }
        t9.j_2 streamLoaderFactory = new t9.j_2(applicationContext, 2);
        t9.j_2 assetLoaderFactory = new t9.j_2(applicationContext, 0);
        t9.j_2 drawableLoaderFactory = new t9.j_2(applicationContext, 1);
        Class<Integer> intClass = int.class;
        registry.a(intClass, InputStream.class, streamLoaderFactory);
        registry.a(Integer.class, InputStream.class, streamLoaderFactory);
        registry.a(intClass, AssetFileDescriptor.class, assetLoaderFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetLoaderFactory);
        registry.a(intClass, Drawable.class, drawableLoaderFactory);
        registry.a(Integer.class, Drawable.class, drawableLoaderFactory);
        registry.a(Uri.class, InputStream.class, new t9.j_2(applicationContext, 5));
        registry.a(Uri.class, AssetFileDescriptor.class, new t9.j_2(applicationContext, 4));
        f0_2 uriResourceFactory = new f0_2(resources, 2);
        f0_2 assetResourceFactory = new f0_2(resources, 0);
        f0_2 streamResourceFactory = new f0_2(resources, 1);
        registry.a(Integer.class, Uri.class, uriResourceFactory);
        registry.a(intClass, Uri.class, uriResourceFactory);
        registry.a(Integer.class, AssetFileDescriptor.class, assetResourceFactory);
        registry.a(intClass, AssetFileDescriptor.class, assetResourceFactory);
        registry.a(Integer.class, InputStream.class, streamResourceFactory);
        registry.a(intClass, InputStream.class, streamResourceFactory);
        registry.a(String.class, InputStream.class, new t9.i_2(0));
        registry.a(Uri.class, InputStream.class, new t9.i_2(0));
        registry.a(String.class, InputStream.class, new ck(6));
        registry.a(String.class, ParcelFileDescriptor.class, new ck(5));
        registry.a(String.class, AssetFileDescriptor.class, new ck(4));
        registry.a(Uri.class, InputStream.class, new t9.b_2(applicationContext.getAssets(), 1));
        registry.a(Uri.class, AssetFileDescriptor.class, new t9.b_2(applicationContext.getAssets(), 0));
        registry.a(Uri.class, InputStream.class, new t9.j_2(applicationContext, 6));
        registry.a(Uri.class, InputStream.class, new t9.j_2(applicationContext, 7));
        // Extra Uri loaders for InputStream and ParcelFileDescriptor are registered only on API
        // 29+.
        if (sdkInt >= 29) {
            registry.a(Uri.class, InputStream.class, new u9.c_2(applicationContext, 1));
            registry.a(Uri.class, ParcelFileDescriptor.class, new u9.c_2(applicationContext, 0));
        }
        registry.a(Uri.class, InputStream.class, new j0_2(contentResolver, 2));
        registry.a(Uri.class, ParcelFileDescriptor.class, new j0_2(contentResolver, 1));
        registry.a(Uri.class, AssetFileDescriptor.class, new j0_2(contentResolver, 0));
        registry.a(Uri.class, InputStream.class, new ck(7));
        registry.a(URL.class, InputStream.class, new ck(8));
        registry.a(Uri.class, File.class, new t9.j_2(applicationContext, 3));
        registry.a(t9.q_2.class, InputStream.class, new t9.i_2(1));
        Class byteArrayClass = byte[].class;
        registry.a(byteArrayClass, ByteBuffer.class, new ck(1));
        registry.a(byteArrayClass, InputStream.class, new ck(2));
        registry.a(Uri.class, Uri.class, unitLoaderFactory);
        registry.a(Drawable.class, Drawable.class, unitLoaderFactory);
        registry.d(new i5.a_2(2), Drawable.class, Drawable.class, "legacy_append");
        // Transcoders turn decoded Bitmaps into BitmapDrawables, and Bitmaps, Drawables and z9.c_2
        // results into byte arrays. The Drawable converter is built from the same bitmap and gif
        // byte transcoders registered separately.
        registry.j(Bitmap.class, BitmapDrawable.class, new aa.b_2(resources));
        registry.j(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        registry.j(Drawable.class, byteArrayClass, new aa.c_2(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder));
        registry.j(z9.c_2.class, byteArrayClass, gifBytesTranscoder);
        // ByteBuffer video-frame decoders, for both Bitmap and BitmapDrawable output, are added
        // only on API 23+.
        if (sdkInt >= 23) {
            d0_2 byteBufferVideoDecoder = new d0_2(bitmapPool, new EnumErrorFactory(12));
            registry.d(byteBufferVideoDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
            registry.d(new w9.a_2(resources, byteBufferVideoDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
        }
        Iterator iterator = modules.iterator();
        if (iterator.hasNext()) {
            a2.b_2.w(iterator.next());
            throw null;
        }
        if (appModule != null) {
            appModule.m(applicationContext, glide, registry);
        }
        return registry;
    }

    /**
     * Has an effect only below API 21: the float from ce.y_2.j times 255, truncated to int,
     * becomes the drawable's alpha. Example: 0.5 gives 127. On 21+, tint lists handle appearance
     * and alpha is left alone.
     */
    public static final void setIconAlpha(Drawable drawable, Context context, boolean onDark) {
        if (VersionCheck.sdkInt < 21) {
            int alphaRes = onDark ? R.dimen.alpha_icon_enabled_on_dark : R.dimen.alpha_icon_enabled;
            Resources resources = context.getResources();
            drawable.setAlpha((int) (ce.y_2.j(resources, alphaRes) * 255));
        }
    }

    /**
     * Reads attrId from the platform style android.R.style.Animation_Activity and returns -1 when
     * that style does not set it. The TypedArray is recycled before returning.
     */
    public static int resolveResourceId(Context context, int attrId) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrId});
        int resourceId = array.getResourceId(0, -1);
        array.recycle();
        return resourceId;
    }

    public static TextSegment indexOfSubstring(String text, String query) {
        // Searches from index 0 through hi.h_2.a1. A negative index means no match and gives null;
        // otherwise the TextSegment records the text, the query and the index.
        int index = hi.h_2.a1(text, query, 0, true, 2);
        if (index >= 0) {
            return new TextSegment(text, query, index);
        }
        return null;
    }

    /** indexOfSubstring, under the name the home list's search calls it. */
    public static TextSegment findMatch(String text, String query) {
        return indexOfSubstring(text, query);
    }

    /**
     * Splits an SVG path string into command segments, each starting at a command letter, and
     * parses each segment's numbers. Example: "M10,20L5-3z" gives M {10, 20}, L {5, -3}, and a
     * trailing z with no values. Null input returns null.
     */
    public static e0.g_2[] parsePathData(String pathData) {
        if (pathData == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        int end = 1;
        int start = 0;
        for (; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // (c − 90)(c − 65) ≤ 0 holds exactly when c lies between 'A' and 'Z'; the second
                // product does the same for 'a' to 'z'.
                if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            // A segment runs from the previous command letter up to the next one. Blank segments,
            // such as leading whitespace, are dropped.
            String segment = pathData.substring(start, end).trim();
            if (segment.length() > 0) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // At most one number per character, so the segment length is a safe upper
                        // bound. copyFloatArray later trims the array to the parsed count.
                        float[] parsed = new float[segment.length()];
                        e0.f_2 result = new e0.f_2(0);
                        int length = segment.length();
                        int numberStart = 1;
                        int count = 0;
                        while (numberStart < length) {
                            result.B = false;
                            int numberEnd = numberStart;
                            boolean afterExponent = false;
                            boolean seenDot = false;
                            boolean separatorFound = false;
                            // A space or comma ends a number. A '-' ends it unless it is the
                            // number's first character or follows an exponent letter, so "1e-5"
                            // stays one number. A second '.' also ends it, so "0.5.5" gives 0.5
                            // and .5.
                            for (; numberEnd < segment.length(); numberEnd++) {
                                char c = segment.charAt(numberEnd);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                afterExponent = false;
                                                separatorFound = true;
                                                break;
                                            case '-':
                                                // result.B records that the terminating character
                                                // begins the next number, so the next scan starts on
                                                // it rather than after it. In "L5-3", "5" ends at
                                                // the '-', and the next number "-3" starts at that
                                                // same index.
                                                if (numberEnd != numberStart && !afterExponent) {
                                                    result.B = true;
                                                    afterExponent = false;
                                                    separatorFound = true;
                                                    break;
                                                }
                                                afterExponent = false;
                                                break;
                                            case '.':
                                                if (!seenDot) {
                                                    afterExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                result.B = true;
                                                afterExponent = false;
                                                separatorFound = true;
                                                break;
                                            default:
                                                afterExponent = false;
                                                break;
                                        }
                                    } else {
                                        afterExponent = true;
                                    }
                                } else {
                                    afterExponent = false;
                                    separatorFound = true;
                                }
                                if (separatorFound) {
                                    break;
                                }
                            }
                            result.A = numberEnd;
                            if (numberStart < numberEnd) {
                                parsed[count] = Float.parseFloat(segment.substring(numberStart, numberEnd));
                                count++;
                            }
                            if (result.B) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        // Copies out exactly the parsed count. A parse failure is rethrown with
                        // the offending segment text attached.
                        values = copyFloatArray(parsed, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(("error in parsing \"" + segment + "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                list.add(new e0.g_2(segment.charAt(0), values));
            }
            start = end;
        }
        // A single command letter left at the very end, with nothing after it such as the final
        // "z", is never reached by the loop. It is added here with an empty value array.
        if (end - start == 1 && start < pathData.length()) {
            list.add(new e0.g_2(pathData.charAt(start), new float[0]));
        }
        return (e0.g_2[]) list.toArray(new e0.g_2[list.size()]);
    }

    public static final MediaMetadataCompat toMediaMetadata(Linkable linkable) {
        Bundle bundle = new Bundle();
        filemeta.Link info = linkable.getLink();
        String title = "--";
        String candidate;
        // The link's title is used, except that the literal "None" is replaced by the linkable's
        // own title. Without a link, the title is "--". A null or empty result also becomes "--",
        // since TextUtils.isEmpty accepts null.
        if (info != null) {
            candidate = info.title;
            if (range.Checks.areEqual(candidate, "None")) {
                candidate = linkable.getTitle();
            }
        } else {
            candidate = "--";
        }
        if (!TextUtils.isEmpty(candidate)) {
            title = candidate;
        }
        // Mirrors MediaMetadataCompat's key-type check: a TITLE key registered with a type other
        // than 1 rejects a string value with IllegalArgumentException before the bundle is
        // written.
        androidx.collection.ArrayMap keyTypes = android.support.v4.media.v_2.keyTypes();
        if (keyTypes.containsKey("android.media.metadata.TITLE")
                && ((Integer) keyTypes.getOrDefault("android.media.metadata.TITLE", null)).intValue() != 1) {
            throw new IllegalArgumentException(("The " + "android.media.metadata.TITLE" + " key cannot be used to put a String"));
        }
        bundle.putCharSequence("android.media.metadata.TITLE", title);
        return android.support.v4.media.v_2.metadata(bundle);
    }

    /**
     * Null input gives null. Errors from parsePathData, which runs outside the try, surface with
     * only the segment message. Failures while e0.g_2.b applies the nodes to the Path are wrapped
     * with the whole path string.
     */
    public static Path createPathFromData(String pathData) {
        Path path = new Path();
        e0.g_2[] pathDataNodes = parsePathData(pathData);
        if (pathDataNodes != null) {
            try {
                e0.g_2.b(pathDataNodes, path);
                return path;
            } catch (RuntimeException e) {
                throw new RuntimeException(("Error in parsing " + pathData), e);
            }
        }
        return null;
    }

    public static final MediaMetadataCompat toMediaMetadataFromItem(AudioItem videoNode) {
        android.support.v4.media.v_2 builder = new android.support.v4.media.v_2(0);
        // Same title rule as toMediaMetadata. The duration is written only when audio info exists,
        // because it comes from the same info object.
        AudioInfo info = videoNode.getAudioInfo();
        String fallback = "--";
        String title;
        if (info != null) {
            title = info.title;
            if (range.Checks.areEqual(title, "None")) {
                title = videoNode.getTitle();
            }
            builder.w("android.media.metadata.DURATION", info.duration);
        } else {
            title = "--";
        }
        builder.x("android.media.metadata.TITLE", !TextUtils.isEmpty(title) ? title : fallback);
        return android.support.v4.media.v_2.metadata((Bundle) builder.B);
    }

    /**
     * Returns whichever is larger, the name cache's size or the size cache's size, so a partly
     * accumulated total never shows below the listed one.
     */
    public static final long maxSize(DirectoryNode directoryNode) {
        return directoryNode.getNameCache().size > directoryNode.getSizeCache().size ? directoryNode.getNameCache().size : directoryNode.getSizeCache().size;
    }

    public static void observeStateAndRun(Controller controller, androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function0 callback) {
        FileNodes.bindStateAndRun(controller, owner, callback);
    }

    /**
     * Each node is rebuilt through e0.g_2's copy constructor, so the returned array holds new node
     * objects. Null input gives null.
     */
    public static e0.g_2[] copyPathData(e0.g_2[] nodes) {
        if (nodes == null) {
            return null;
        }
        e0.g_2[] copy = new e0.g_2[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copy[i] = new e0.g_2(nodes[i]);
        }
        return copy;
    }

    /**
     * Null-safe equality. Identical references, including two nulls, are equal. A null a with a
     * non-null b is not. Otherwise a's equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    // Wraps workers with storage or battery constraints in ConstraintTrackingWorker.
    public static final p_2 withConstraintTracking(p_2 spec) {
        p_2 result = spec;
        q2.e_2 constraints = spec.j;
        String trackerName = ConstraintTrackingWorker.class.getName();
        String workerClassName = spec.c;
        // A spec already running as ConstraintTrackingWorker is returned unchanged, so wrapping
        // never nests. Specs whose constraints have neither d nor e set are also returned as they
        // are.
        if (!range.Checks.areEqual(workerClassName, trackerName) && (constraints.d || constraints.e)) {
            q2.h_2 dataBuilder = new q2.h_2(0);
            // The new input copies every existing input entry and adds the original worker class
            // name under ARGUMENT_CLASS_NAME. The rebuilt p_2 copies all other spec fields
            // unchanged and swaps in only the class name and input.
            dataBuilder.a(spec.e.a);
            dataBuilder.a.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName);
            q2.i_2 input = new q2.i_2(dataBuilder.a);
            q2.i_2.b(input);
            String newWorkerClassName = ConstraintTrackingWorker.class.getName();
            result = new p_2(spec.a, spec.b, newWorkerClassName, spec.d, input, spec.f, spec.g, spec.h, spec.i, spec.j, spec.k,
                    spec.l, spec.m, spec.n, spec.o, spec.p, spec.q, spec.r, spec.s_3, spec.t, spec.u, spec.v, spec.w);
        }
        return result;
    }

    /**
     * Minutes and seconds are always two digits; hours appear only when above zero. Example:
     * 3,725,000 ms gives "01:02:05", and 65,000 ms gives "01:05". Hours of 100 or more print in
     * full, so 360,000,000 ms gives "100:00:00".
     */
    public static final String formatDuration(long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long seconds = timeUnit.toSeconds(millis) % 60;
        long minutes = timeUnit.toMinutes(millis) % 60;
        long hours = timeUnit.toHours(millis);
        String hoursPart = hours > 0L ? hours < 10L ? "0" + hours + ":" : hours + ":" : "";
        String minutesPart = minutes < 10L ? "0" + minutes + ":" : minutes + ":";
        String secondsPart = seconds < 10L ? "0" + seconds : String.valueOf(seconds);
        return s.h_2.b(s.h_2.b(hoursPart).append(minutesPart).toString()).append(secondsPart).toString();
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the package does not belong to uid,
     * which maps to false. A missing app-ops service throws NullPointerException, which is not
     * caught here.
     */
    public static boolean isOpAllowed(int uid, Context context, String packageName) {
        androidx.emoji2.text.o_2 packageManager = vd.b_2.a(context);
        try {
            AppOpsManager appOpsManager = (AppOpsManager) packageManager.a.getSystemService("appops");
            if (appOpsManager != null) {
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
            throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Formatter.formatFileSize picks the unit and rounding for the given context's locale.
     */
    public static final String formatFileSize2(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** formatFileSize2 with the application's context, as the size rows (ChangeHandler) call it. */
    public static final String formatSize(long bytes) {
        // Uses the application's context, so the output follows the app-wide locale rather than an
        // activity's.
        return formatFileSize2(bytes, com.dravavel.fileall.FileAll.instance);
    }

    /**
     * Counts the shifts until the value reaches zero, which gives the bits needed to write it.
     * Example: 0 gives 0, 1 gives 1, 5 gives 3, 8 gives 4. Negative input returns 0 because the
     * loop needs a positive value.
     */
    public static int bitLength(int value) {
        int bits = 0;
        while (value > 0) {
            value >>>= 1;
            bits++;
        }
        return bits;
    }

    public static final e.a_2 createIconTint(Context context, IconStyle style) {
        // The color is resolved from the style's colorRes against the given context, so
        // theme-dependent color resources follow that context.
        int color = androidx.core.content.ContextCompat.getColor(context, style.colorRes);
        return new e.a_2(color);
    }

    // Square-and-multiply exponentiation modulo 1073807359.
    public static long modPow(int exponent, long base) {
        // The only base case is exponent 1, so callers must pass an exponent of at least 1. That
        // base case returns base unreduced. Example: modPow(5, b) recurses to (2, b²) and then (1,
        // b⁴), returns b⁴ at the even step, then b·b⁴ = b⁵ at the odd step, reducing mod
        // 1073807359 as it goes.
        if (exponent == 1) {
            return base;
        }
        // Squaring a base below 1073807359 (about 2^30) stays under 2^60, so the reduced products
        // never overflow long.
        long half = modPow(exponent >> 1, (base * base) % 1073807359);
        return ((exponent & 1) == 0 ? half : (base * half) % 1073807359) % 1073807359;
    }

    public static final String buildDeleteMessage(Collection collection, Context context) {
        String message;
        // A single item gets a message naming it, with separate strings for a folder and a file.
        if (collection.size() == 1) {
            FileNode fileNode = (FileNode) collection.iterator().next();
            if (fileNode.isDirectory()) {
                message = context.getString(R.string.file_options_msg_delete_folder_confirm, fileNode.getName());
            } else {
                message = context.getString(R.string.file_options_msg_delete_file_confirm, fileNode.getName());
            }
            return message;
        }
        // Several items are split into files and folders. All files or all folders give one
        // message with the total count.
        Iterable items = (Iterable) collection;
        ArrayList files = new ArrayList();
        for (Object item : items) {
            if (!((FileNode) item).isDirectory()) {
                files.add(item);
            }
        }
        ArrayList folders = new ArrayList();
        for (Object item : items) {
            if (((FileNode) item).isDirectory()) {
                folders.add(item);
            }
        }
        if (!files.isEmpty() && folders.isEmpty()) {
            return context.getString(R.string.file_options_msg_delete_files_confirm, String.valueOf(collection.size()));
        } else if (files.isEmpty() && !folders.isEmpty()) {
            return context.getString(R.string.file_options_msg_delete_folders_confirm, String.valueOf(collection.size()));
        } else {
            // A mixed selection recurses on each part and joins the two messages with a newline,
            // each worded for its own part. Example: 3 files and 1 folder give the multi-file
            // message with "3", then the single-folder message with that folder's name.
            return buildDeleteMessage(files, context) + "\n" + buildDeleteMessage(folders, context);
        }
    }

    /**
     * A null event is ignored. Otherwise the event is stamped with SystemClock.elapsedRealtime, a
     * monotonic clock since boot, and passed with params to recorder.c.
     */
    public static void logEvent(de_2 recorder, be_2 event, String... params) {
        if (event == null) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        recorder.c(event, elapsedRealtime, params);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return z2_2.d().f(context, resId);
    }

    public static dr parseVorbisComments(List list) {
        ArrayList entries = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String comment = (String) list.get(i);
            int sdkLevel = fv0.a;
            // Splits on the first '=' only, so values may themselves contain '='. Entries without
            // any '=' are logged and skipped. The key comparison below is case-sensitive.
            String[] keyValue = comment.split("=", 2);
            if (keyValue.length != 2) {
                an0.f("Failed to parse Vorbis comment: ".concat(comment));
            } else if (keyValue[0].equals("METADATA_BLOCK_PICTURE")) {
                // Picture entries are base64-decoded with default flags and parsed by t1_2.a. A
                // RuntimeException there is logged, and only that entry is skipped.
                try {
                    entries.add(t1_2.a(new dr0(Base64.decode(keyValue[1], 0))));
                } catch (RuntimeException e) {
                    an0.g("Failed to parse vorbis picture", e);
                }
            } else {
                entries.add(new k2_2(keyValue[0], keyValue[1]));
            }
        }
        // When no comment yields an entry, the result is null rather than an empty dr.
        if (entries.isEmpty()) {
            return null;
        }
        return new dr(entries);
    }

    /**
     * Default callbacks for subclasses: both drag ranges are 0 and onViewCaptured does nothing
     * until overridden.
     */
    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public int getVerticalDragRange() {
        return 0;
    }

    public void onViewCaptured(View view, int pointerId) {
    }

    /**
     * Each concrete subclass must implement these state, position, release, clamp and capture
     * callbacks; none of the static helpers above calls them.
     */
    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public abstract boolean tryCaptureView(View view, int pointerId);
}
