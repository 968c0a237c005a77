/*
 * Binds one file entry to a list row: the title shows the item's styled text or its path, the
 * caption combines the display name with custom info, and a third text view shows a value picked
 * by the fragment's current sort order. The caption and each sort-order value are computed once
 * and kept on fields of the FileListItem, so later binds of the same item reuse them. The fragment
 * reached through the HomeComponent supplies the Context, sort order, date format and storage
 * loader, so it must be a BaseFileListFragment that is attached when these methods run.
 */
package app.filelist3;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;
import com.google.android.gms.internal.measurement.c4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import kotlin.collections.CollectionsKt;

import views.ViewFinder;

import app.files.FileNode;
import app.filelist.ui.FileListItem;
import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;
import app.sort.SortOrder;
import app.state4.ErrorFactory;
import app.factory.StorageLoader;
import app.datastore.TaskDispatcher;
import app.files2.ImageLoader;
import app.util3.FileUtils;
import range.Checks;
import text.styled.DateTimeFormatter;
import text.styled.TextSegment;
import filemeta.ChildHelper;

/**
 * Relies on FileItemHolder for getItem(), the context field and the base list of animated views.
 */
public class FileItemView extends FileItemHolder {

    public final TextView titleView;
    public final TextView captionView;
    public final TextView variableView;
    public final View dividerView;

    /** A list row (the image list's list mode). */
    public FileItemView(RecyclerView recyclerView, HomeComponent context) {
        this(recyclerView, context, ViewMode.LIST);
    }

    public FileItemView(RecyclerView recyclerView, HomeComponent context, ViewMode viewType) {
        super(recyclerView, context, viewType);
        Checks.checkNotNull(recyclerView, "parent");
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(viewType, "viewType");

        // The four views are looked up once here, so bind and the update methods only set text on
        // them.
        this.titleView = (TextView) ViewFinder.findView(this, R.id.titleView);
        this.captionView = (TextView) ViewFinder.findView(this, R.id.captionView);
        this.variableView = (TextView) ViewFinder.findView(this, R.id.variableView);
        this.dividerView = (View) ViewFinder.findView(this, R.id.dividerView);

        {
            View v = this.dividerView;
            // Indents the divider by 96 dp, converted to pixels by FileUtils.dpToPx using the
            // divider view.
            ImageLoader.setLeftMarginCompat(v, FileUtils.dpToPx(v, 96));
        }
    }

    @Override
    public void bind() {
        super.bind();

        FileListItem item = getItem();
        TextView titleView = this.titleView;
        Checks.checkNotNull(titleView, "nameView");

        // A non-null thumbnail segment takes priority, and its styledText value must be a Spanned
        // or the cast throws ClassCastException; without a segment the title falls back to the
        // file's raw path.
        TextSegment flag = item.thumbnail;
        if (flag != null) {
            Object value = flag.styledText.getValue();
            Checks.checkValue(value, "getValue(...)");
            titleView.setText((Spanned) value);
        } else {
            titleView.setText(item.file.getPath());
        }
        updateVariable();
    }

    @Override
    public ArrayList getAnimatedViews() {
        ArrayList list = super.getAnimatedViews();
        // Appends the three text views to the list from the base holder; the divider view is not
        // added.
        list.addAll(
                (Collection) CollectionsKt.listOf(new TextView[]{titleView, captionView, variableView})
        );
        return list;
    }

    public final void updateCaption() {
        FileListItem item = getItem();
        // Built only once per item: item.extension keeps the result of c4_2.i over the display
        // name, the ", " string and the custom info, so later calls skip getCustomInfo.
        if (item.extension == null) {
            String info = item.getCustomInfo();
            item.extension = c4_2.i(item.getDisplayName(), ", ", info);
        }
        String info = item.extension;
        captionView.setText(info);
    }

    // Shows the value matching the current sort order, caching it on the item.
    public void updateVariable() {
        FileListItem item = getItem();

        // Built up front with this holder, 11 and the item, but run only for the name, MIME type,
        // duration and resolution orders, where this method sets no text itself.
        TaskDispatcher dispatcher = new TaskDispatcher(this, 11, item);

        HomeComponent container = context;
        BaseFileListFragment fragment = (BaseFileListFragment) container.getFragment();
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // method may only run while it is.
        Context ctx = fragment.requireContext();

        SortOrder sortOrder = ((BaseFileListFragment) container.getFragment()).getViewModel().getSortOrder();
        if (Checks.areEqual(sortOrder, SortOrder.BY_NAME)) {
            dispatcher.run();
            return;
        }

        // Taken before the branches so that a sort order none of them matches ends in the
        // exception from errorFactory.create().
        ErrorFactory errorFactory = SortOrder.ERROR_FACTORY;
        if (Checks.areEqual(sortOrder, SortOrder.BY_DATE_MODIFIED)) {
            DateTimeFormatter format = (DateTimeFormatter) ((BaseFileListFragment) container.getFragment()).stateHolder.getValue();

            Checks.checkNotNull(format, "format");

            FileNode file = item.file;
            String text = item.displayName;
            // The date text is formatted from the tracker's lastModified once and cached in
            // item.displayName; after that the cached text is shown even if the fragment's format
            // changes.
            if (text == null) {
                ChildHelper tracker = file.getChangeTracker();

                text = format.format2(new Date(tracker.lastModified));
                item.displayName = text;
            }
            variableView.setText(text);
            return;
        }

        if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
            FileNode file = item.file;
            String text = item.mimeType;
            // Size text from ImageLoader.formatFileSize2 is cached in item.mimeType on first use
            // and reused afterwards.
            if (text == null) {
                ChildHelper tracker = file.getChangeTracker();
                text = ImageLoader.formatFileSize2(tracker.size, ctx);
                item.mimeType = text;
            }
            variableView.setText(text);
            return;
        }

        if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
            dispatcher.run();
            return;
        }

        if (Checks.areEqual(sortOrder, SortOrder.BY_DURATION)) {
            dispatcher.run();
            return;
        }

        if (Checks.areEqual(sortOrder, SortOrder.BY_RESOLUTION)) {
            dispatcher.run();
            return;
        }

        if (Checks.areEqual(sortOrder, SortOrder.BY_PATH)) {
            StorageLoader loader =
                    ((BaseFileListFragment) container.getFragment()).getViewModel().storageManager;

            // The view model's storageManager must be non-null whenever rows are sorted by path.
            Checks.checkNotNull(loader, "sm");

            String displayPath = item.path;
            // Resolved once, using the storage that loader.findStorage returns for the file with
            // false as its second argument, then cached in item.path.
            if (displayPath == null) {
                FileNode file = item.file;

                displayPath = ViewFinder.getDisplayPath(file, ctx, loader.findStorage(file, false));

                item.path = displayPath;
            }
            variableView.setText(displayPath);
            return;
        }

        // Reached only for a sort order that none of the branches above handles.
        throw errorFactory.create();
    }
}
