/*
 * Binds a folder row in the file browser list: the name, the subtitle, a system folder icon, and a
 * status text whose content depends on the presenter's current sort order. When the list is sorted
 * by file size and the directory's size cache is enabled, the holder subscribes its
 * SelectionEventListener to the presenter's sizes event channel and posts the ticker, whose suffix
 * is then appended to the status text. In every other case the ticker is restarted instead.
 * Recycling unsubscribes the listener and restarts the ticker, so a reused holder does not keep
 * receiving updates for its previous folder. Progress callbacks write a time span into the same
 * status view.
 */
package app.browser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;
import com.dravavel.suite.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;

import animation.TickerAnimator;
import app.filebrowser2.FolderItem;
import app.filebrowser2.FilePresenter;
import app.filebrowser2.ItemLayout;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.mvp2.BaseMvpFragment;
import app.sort.SortOrder;
import app.timing.TimeSpan;
import kotlin.collections.CollectionsKt;
import app.state4.ErrorFactory;
import range.Checks;
import app.files2.ImageLoader;
import text.styled.DateTimeFormatter;
import ticker.TickerPoster;
import util.FileUtils;
import ui.ViewFinder;

public final class ProgressItemHolder extends FileItemHolder {
    public final TextView titleView;
    public final TextView captionView;
    public final TextView variableView;
    public final View dividerView;
    public final ImageView iconView;
    public final SelectionEventListener presenter;
    public final TickerAnimator animator;

    public ProgressItemHolder(RecyclerView parent, FileDirComponent component) {
        super(parent, component, ItemLayout.FOLDER_LIST);
        Checks.checkParameterNotNull(parent, "parent");
        Checks.checkParameterNotNull(component, "context");
        this.titleView = (TextView) ViewFinder.find(this, R.id.titleView);
        this.captionView = (TextView) ViewFinder.find(this, R.id.captionView);
        this.variableView = (TextView) ViewFinder.find(this, R.id.variableView);
        this.dividerView = ViewFinder.find(this, R.id.dividerView);
        this.iconView = (ImageView) ViewFinder.find(this, R.id.sIconView);
        this.presenter = new SelectionEventListener(component, this);
        this.animator = new TickerAnimator(new ReloadHandler(this));
        // Indents the divider by 96 dp (in pixels for this view's display density), past the icon.
        ImageLoader.setLeftMarginCompat(this.dividerView, FileUtils.dpToPx(this.dividerView, 96));
        // The ticker poster is bound to the hosting fragment so that its work follows that owner.
        FileDirFragment fragment = component.fragment;
        ((TickerPoster) this.animator.value).bindOwner(fragment);
    }

    @Override
    public final void bindItem() {
        super.bindItem();
        ((FolderItem) getItem()).bindName(this.titleView);
        BaseMvpFragment fragment = this.context.fragment;
        Context context = fragment.getContext();
        // getContext returns null while the fragment is not attached, so in that case the subtitle
        // is skipped and the caption keeps its old text.
        if (context != null) {
            String text = ((FolderItem) getItem()).getSubtitle(context);
            this.captionView.setText(text);
        }
        updateStatusText();
        FileNode fileNode = ((FolderItem) getItem()).file;
        DirectoryNode directoryNode = (DirectoryNode) fileNode;
        this.iconView.setContentDescription(directoryNode.getPath());
        ImageLoader.loadSystemFolderIcon(this.iconView, fileNode, fragment);
        // The listener is removed first so that rebinding the same holder never registers it twice
        // on the sizes channel.
        EventBus bus = ((FilePresenter) fragment.getViewModel()).events.getChannels().sizes;
        SelectionEventListener listener = this.presenter;
        bus.removeObserver(listener);
        SortOrder sortType = ((FilePresenter) fragment.getViewModel()).getSortType();
        SortOrder sortOrder = SortOrder.BY_FILE_SIZE;
        // The subscription is tied to the fragment's lifecycle and happens only when the list is
        // sorted by size and this directory caches sizes.
        if (Checks.areEqual(sortType, sortOrder) && directoryNode.getSizeCache().enabled) {
            EventBus bus2 = ((FilePresenter) fragment.getViewModel()).events.getChannels().sizes;
            fragment.getClass();
            bus2.subscribe(fragment, listener);
        }
        // The same condition is evaluated again to choose between posting and restarting the
        // ticker.
        boolean isBySize = Checks.areEqual(((FilePresenter) fragment.getViewModel()).getSortType(), sortOrder);
        TickerAnimator animator = this.animator;
        if (isBySize && directoryNode.getSizeCache().enabled) {
            ((TickerPoster) animator.value).post();
        } else {
            ((TickerPoster) animator.value).restart();
        }
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        ((FilePresenter) this.context.fragment.getViewModel()).events.getChannels().sizes.removeObserver(this.presenter);
        ((TickerPoster) this.animator.value).restart();
    }

    @Override
    public final ArrayList getAnimatedViews() {
        // The three text views are added to the views that the base holder animates.
        ArrayList list = super.getAnimatedViews();
        list.addAll((Collection) CollectionsKt.listOf(new TextView[]{this.titleView, this.captionView, this.variableView}));
        return list;
    }

    @Override
    public final void onProgress(TimeSpan progress) {
        // Any progress value is rendered for display with the fragment's context, and the update
        // is dropped while the fragment has no context.
        Checks.checkParameterNotNull(progress, "progress");
        Fragment fragment = context.fragment;
        Context context = fragment.getContext();
        if (context != null) {
            variableView.setText(progress.toDisplayString(context));
        }
    }

    /**
     * Picks what the status view shows from the sort order: the name, MIME type, duration and
     * resolution orders are delegated to an ItemRefreshAction, while date, size and path are
     * handled here. An unrecognised order throws.
     */
    public final void updateStatusText() {
        FolderItem item = (FolderItem) getItem();
        ItemRefreshAction itemRefreshAction = new ItemRefreshAction(this, item, 1);
        FileDirComponent fileDirComponent = this.context;
        FilePresenter presenter = (FilePresenter) fileDirComponent.fragment.getViewModel();
        SortOrder sortOrder = presenter.getSortType();
        ErrorFactory factory = SortOrder.NONE;
        if (Checks.areEqual(sortOrder, SortOrder.BY_NAME)) {
            itemRefreshAction.execute();
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_DATE_MODIFIED)) {
            FileDirFragment fragment2 = fileDirComponent.fragment;
            // The date formatter is obtained lazily from the fragment and used to format the
            // folder's modification date.
            DateTimeFormatter formatter = (DateTimeFormatter) fragment2.mediaLazy.getValue();
            this.variableView.setText(item.getModifiedDateText(formatter));
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
            Context context = this.variableView.getContext();
            Checks.checkExpressionValueNotNull(context, "getContext(...)");
            // The type description is computed once and cached on the item, so later binds reuse
            // it instead of calling describeType again.
            String subtitle = item.cachedTitle;
            if (subtitle == null) {
                subtitle = item.describeType(context);
                item.cachedTitle = subtitle;
            }
            // With the size cache on, the ticker's current suffix is appended; if the description
            // is "Folder" and the suffix is "..", the view shows "Folder..".
            if (((DirectoryNode) item.file).getSizeCache().enabled) {
                subtitle = new StringBuilder(subtitle).append(this.animator.getSuffix()).toString();
            }
            this.variableView.setText(subtitle);
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
            itemRefreshAction.execute();
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_DURATION)) {
            itemRefreshAction.execute();
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_RESOLUTION)) {
            itemRefreshAction.execute();
        } else if (Checks.areEqual(sortOrder, SortOrder.BY_PATH)) {
            // Path sort shows the full path of the directory's underlying file.
            this.variableView.setText(((DirectoryNode) item.file).getFile().getPath());
        } else {
            // Any sort order not matched above ends here with the error built by the NONE factory.
            throw factory.createError();
        }
    }
}
