/*
 * Binds a file row in the directory list: the name, a caption, and a variable detail line chosen
 * by the sort order. Three observers, one per kind of missing metadata (image info, audio info,
 * link target), redraw the caption when that metadata arrives. bindItem first detaches the
 * observers from the previous binding, then attaches only the one the new file needs. This keeps a
 * reused row from updating for an earlier file. onProgress and updateCaption write into views only
 * while the fragment still has a context.
 */
package app.browser;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import fileutil.FileUtils;

import app.state4.ErrorFactory;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;

import text.styled.DateTimeFormatter;

import images.ImageLoader;

import app.filebrowser2.FileEntryItem;
import app.filebrowser2.FilePresenter;
import app.filebrowser2.ItemLayout;

import range.Checks;

import app.sort.SortOrder;

import app.state5.CounterState;
import app.state5.ScrollCounterState;
import app.state5.ToggleCounterState;

import app.timing.TimeSpan;

import ui.ViewFinder;

public final class FileEntryHolder extends FileItemHolder {

  public final TextView titleView;
  public final TextView captionView;
  public final TextView variableView;
  public final View dividerView;
  /**
   * Kind 0 casts its value to FileEvent and is attached for image files without metadata.
   */
  public final ItemUpdateObserver imageObserver;
  /**
   * Kind 1 casts its value to FolderEvent and is attached for audio files without audio info.
   */
  public final ItemUpdateObserver iconObserver;
  /**
   * Kind 2 casts its value to CacheEvent and is attached for linkable files without a link.
   */
  public final ItemUpdateObserver sizeObserver;
  /**
   * The counter state imageObserver was last attached to. It is kept so the observer can be
   * removed on the next bind or on recycle.
   */
  public ScrollCounterState imageSource;
  /**
   * The counter state iconObserver was last attached to, kept for removal the same way.
   */
  public ToggleCounterState thumbSource;
  /**
   * The counter state sizeObserver was last attached to, kept for removal on the next bind.
   */
  public CounterState mediaSource;

  public FileEntryHolder(RecyclerView parent, FileDirComponent context) {
    super(parent, context, ItemLayout.DIR_LIST);
    Checks.checkNotNullParameter(parent, "parent");
    Checks.checkNotNullParameter(context, "context");
    this.titleView = (TextView) ViewFinder.find(this, R.id.titleView);
    this.captionView = (TextView) ViewFinder.find(this, R.id.captionView);
    this.variableView = (TextView) ViewFinder.find(this, R.id.variableView);
    this.dividerView = ViewFinder.find(this, R.id.dividerView);
    this.imageObserver = new ItemUpdateObserver(this, 0);
    this.iconObserver = new ItemUpdateObserver(this, 1);
    this.sizeObserver = new ItemUpdateObserver(this, 2);
    View divider = this.dividerView;
    // The divider is indented by 96 dp, converted to pixels for this view, past the icon.
    int width = FileUtils.dp(divider, 96);
    app.files2.ImageLoader.setLeftMarginCompat(divider, width);
  }

  @Override
  public final void bindItem() {
    super.bindItem();
    FileEntryItem item = (FileEntryItem) getItem();
    FileUtils.setMediaIcon(icon, item.isMediaLike);
    item.bindName(titleView);
    // Detach observers left from the previous binding.
    ScrollCounterState imageState = this.imageSource;
    ItemUpdateObserver imageObs = this.imageObserver;
    if (imageState != null) {
      LiveData data = imageState.secondaryData;
      if (data != null) data.removeObserver(imageObs);
    }
    ToggleCounterState thumbState = this.thumbSource;
    ItemUpdateObserver iconObs = this.iconObserver;
    if (thumbState != null) {
      LiveData data = thumbState.secondaryData;
      if (data != null) data.removeObserver(iconObs);
    }
    CounterState mediaState = this.mediaSource;
    ItemUpdateObserver sizeObs = this.sizeObserver;
    if (mediaState != null) {
      LiveData data = mediaState.secondaryData;
      if (data != null) data.removeObserver(sizeObs);
    }
    FileNode file = item.file;
    FileDirComponent component = this.context;
    // Only one branch can run. A file whose metadata is already present is marked loaded at once.
    // A file of none of the three types subscribes to nothing.
    if (file instanceof ImageInfoHolder) {
      ImageInfoHolder imageInfo = (ImageInfoHolder) file;
      if (imageInfo.getMeta() == null) {
        FilePresenter presenter = (FilePresenter)
            component.fragment.getViewModel();
        // getClass serves only as a null check: a null presenter throws here, before any counter
        // is requested.
        presenter.getClass();
        ScrollCounterState counter =
            presenter.fileManager.getCounters().scrollState(imageInfo);
        FileDirFragment fragment = component.fragment;
        fragment.getClass();
        // With the fragment as lifecycle owner, LiveData delivers only while the fragment is
        // active and drops the observer when it is destroyed.
        counter.secondaryData.observe(fragment, this.imageObserver);
        this.imageSource = counter;
      } else {
        item.markLoaded();
      }
    } else if (file instanceof AudioItem) {
      AudioItem audio = (AudioItem) file;
      if (audio.getAudioInfo() == null) {
        FilePresenter presenter = (FilePresenter)
            component.fragment.getViewModel();
        presenter.getClass();
        ToggleCounterState toggle =
            presenter.fileManager.getCounters().toggleState(audio);
        FileDirFragment fragment = component.fragment;
        fragment.getClass();
        toggle.secondaryData.observe(fragment, this.iconObserver);
        this.thumbSource = toggle;
      } else {
        item.markLoaded();
      }
    } else if (file instanceof Linkable) {
      Linkable link = (Linkable) file;
      if (link.getLink() == null) {
        FilePresenter presenter = (FilePresenter)
            component.fragment.getViewModel();
        presenter.getClass();
        CounterState state = presenter.fileManager.getCounters().countState(link);
        FileDirFragment fragment = component.fragment;
        fragment.getClass();
        state.secondaryData.observe(fragment, this.sizeObserver);
        this.mediaSource = state;
      } else {
        item.markLoaded();
      }
    }
    // The caption is drawn now from whatever metadata exists. The observers redraw it once the
    // missing part arrives.
    updateCaption();
    // Kind 0 writes the modified date, formatted by the fragment's lazy formatter, into this
    // holder's variableView.
    ItemRefreshAction refreshAction =
        new ItemRefreshAction(this, item, 0);
    // The variable line shows the detail that matches the current sort order.
    SortOrder sortOrder = ((FilePresenter)
        component.fragment.getViewModel()).getSortType();
    // The name and the media sorts fall back to the modified date.
    if (Checks.areEqual(sortOrder, SortOrder.BY_NAME)) {
      refreshAction.invoke();
    } else {
      // For BY_DATE_MODIFIED the date is formatted inline, which is the same text the refresh
      // action would write.
      boolean byDate = Checks.areEqual(sortOrder, SortOrder.BY_DATE_MODIFIED);
      TextView detail = variableView;
      if (byDate) {
        detail.setText(
            item.getModifiedDateText(
                (DateTimeFormatter) component.fragment.mediaLazy.getValue()));
      } else if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
        Context ctx = detail.getContext();
        Checks.checkNotNullExpressionValue(ctx, "getContext(...)");
        String cachedTitle = item.cachedTitle;
        // The size text is computed once per item and cached.
        if (cachedTitle == null) {
          cachedTitle = item.describeType(ctx);
          item.cachedTitle = cachedTitle;
        }
        detail.setText(cachedTitle);
      } else if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
        refreshAction.invoke();
      } else if (Checks.areEqual(
          sortOrder, SortOrder.BY_DURATION)) {
        refreshAction.invoke();
      } else if (Checks.areEqual(
          sortOrder, SortOrder.BY_RESOLUTION)) {
        refreshAction.invoke();
      } else {
        // BY_PATH is the last accepted order. Any other value throws the error built by
        // SortOrder.DEFAULTS.
        if (!Checks.areEqual(sortOrder, SortOrder.BY_PATH)) {
          ErrorFactory errors = SortOrder.DEFAULTS;
          throw errors.create();
        }
        // Shows the full path of the underlying file.
        detail.setText(item.file.getFile().getPath());
      }
    }
  }

  @Override
  public final void onRecycle() {
    super.onRecycle();
    // Detaches the image and audio observers so a recycled row stops receiving their events.
    ScrollCounterState imageState = this.imageSource;
    if (imageState != null) {
      LiveData data = imageState.secondaryData;
      if (data != null) data.removeObserver(this.imageObserver);
    }
    ToggleCounterState thumbState = this.thumbSource;
    if (thumbState != null) {
      LiveData data = thumbState.secondaryData;
      if (data != null) data.removeObserver(this.iconObserver);
    }
  }

  @Override
  public final ArrayList getAnimatedViews() {
    // Adds the three text lines to the views the parent holder collects for animation.
    ArrayList list = super.getAnimatedViews();
    list.addAll(
        (Collection) CollectionsKt.listOf(
            new TextView[] {titleView, captionView, variableView}));
    return list;
  }

  @Override
  public final void onProgress(TimeSpan progress) {
    // Overwrites the sort-order detail in the variable line until the next bindItem sets it again.
    // Nothing happens once the fragment has no context.
    Checks.checkNotNullParameter(progress, "progress");
    Fragment fragment = context.fragment;
    fragment.getClass();
    Context ctx = fragment.getContext();
    if (ctx != null) {
      variableView.setText(progress.toDisplayString(ctx));
    }
  }

  /**
   * Called at bind time and by each observer after metadata arrives. The item builds the text with
   * the fragment's context.
   */
  public final void updateCaption() {
    Fragment fragment = context.fragment;
    fragment.getClass();
    Context ctx = fragment.getContext();
    if (ctx != null) {
      String detail =
          ((FileEntryItem) getItem()).getDetailText(ctx);
      captionView.setText(detail);
    }
  }
}
