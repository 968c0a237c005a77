/*
 * Models one file row in the listing, recording at construction whether the file is a directory
 * and whether it is hidden. It binds the row's name and builds its detail and modified-date
 * strings from the file's change tracker on first use, then caches them. Subclasses supply the
 * subtitle and the layout. Nothing in this class clears the cached strings, so a row keeps the
 * values from its first call.
 */
package app.filebrowser2;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import app.cache.MimeType;

import app.files.FileNode;

import com.google.android.gms.internal.measurement.c4_2;

import java.util.Date;
import java.util.Objects;

import fileutil.ViewFinder;

import text.styled.DateTimeFormatter;
import text.styled.TextSegment;

import utils.FileUtils;

import filemeta.ChildHelper;

public abstract class FileItem extends SelectableItem {

    /**
     * Read once at construction, so a later change to the file is not reflected here.
     */
    public final boolean directory;
    /**
     * When set, its styled text is shown in bindName in place of the plain file name.
     */
    public TextSegment nameLabel;
    public String cachedDetail;
    public final FileNode file;
    public String cachedTitle;
    public String cachedDate;
    public boolean highlighted;
    /** Whether the row's file is hidden, as the folder presenter's filter reads it. */
    public final boolean isHidden;

    public FileItem(FileNode file, ItemLayout presenter) {
        super(presenter);
        this.file = file;
        this.directory = ViewFinder.isDirectory(file);
        this.isHidden = file.isHidden();
    }

    public abstract String getSubtitle(Context context);

    public boolean isExpandable() {
        return false;
    }

    public final void bindName(TextView textView) {
        TextSegment textSegment = this.nameLabel;
        if (textSegment != null) {
            Object value = textSegment.styled.getValue();
            textView.setText((Spanned) value);
        } else {
            textView.setText(this.file.getName());
        }
    }

    public String describeType(Context context) {
        // Default text built from the tracked size; subclasses can override it.
        return FileUtils.formatSize(this.file.getChangeTracker().size, context);
    }

    public final String getDetailText(Context context) {
        String str = this.cachedDetail;
        if (str != null) {
            return str;
        }
        // Once the first result is cached, later calls skip getSubtitle and the mime-type lookup.
        String subtitle = getSubtitle(context);
        MimeType mimeType = this.file.getChangeTracker().mimeType;
        // Unknown types show their generic label instead of the description
        String type = Objects.equals(mimeType, MimeType.UNKNOWN) ? mimeType.fullType : mimeType.extension;
        // A media length that could not be read shows nothing, and no separator before it.
        String str2 = subtitle.isEmpty() ? type : c4_2.i(type, ", ", subtitle);
        this.cachedDetail = str2;
        return str2;
    }

    public final String getModifiedDateText(DateTimeFormatter dateTimeFormatter) {
        String str = this.cachedDate;
        if (str != null) {
            return str;
        }
        ChildHelper childHelper = this.file.getChangeTracker();
        // The tracked lastModified is passed to Date as milliseconds since the epoch; after the
        // first call the cached string is returned and later formatter arguments are ignored.
        String format = dateTimeFormatter.format(new Date(childHelper.lastModified));
        this.cachedDate = format;
        return format;
    }
}
