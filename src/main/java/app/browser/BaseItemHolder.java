/*
 * Base class for the file browser's row holders. The constructor inflates the row from the
 * layout's resource into the parent RecyclerView without attaching it, then looks up an optional
 * progress view. The adapter must set item before anything reads it. Subclasses supply bindItem
 * and onRecycle. updateProgress shows the progress view only while the item has selected
 * positions.
 */
package app.browser;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.filebrowser2.ItemLayout;
import app.filebrowser2.SelectableItem;

import app.logging.ErrorLogger;

import range.Checks;

import ui.ViewFinder;

import views.ViewOwner;

public abstract class BaseItemHolder implements ViewOwner {

  public SelectableItem item;
  public final FileDirComponent context;
  public final ProgressListener progressListener;
  public final View itemView;
  public final View progressView;

  public BaseItemHolder(RecyclerView parent, FileDirComponent context, ItemLayout layout) {
    Checks.checkNotNullParameter(parent, "parent");
    Checks.checkNotNullParameter(context, "context");
    this.context = context;
    // The cast means a subclass that is not a FileItemHolder fails here with ClassCastException.
    // The listener calls back updateProgress on this holder.
    this.progressListener = new ProgressListener((FileItemHolder) this);
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(layout.layoutResId, parent, false);
    Checks.checkNotNullExpressionValue(view, "inflate(...)");
    this.itemView = view;
    // The progress view is looked up leniently; a failed lookup leaves it null.
    View progress = null;
    try {
      progress = ViewFinder.find(this, R.id.linearProgressView);
    } catch (Throwable error) {
      ErrorLogger.log(error);
    }
    this.progressView = progress;
    this.itemView.setClickable(false);
  }

  public abstract void bindItem();

  @Override
  public final View getItemView() {
    return itemView;
  }

  public abstract void onRecycle();

  /**
   * Does nothing when the layout has no progress view. For example, two selected positions show
   * the view, and zero positions hide it as GONE.
   */
  public final void updateProgress() {
    View progress = progressView;
    if (progress != null) {
      progress.setVisibility(
          getItem().selectedPositions.size() > 0 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Throws through throwUninitialized if called before the adapter assigns item in
   * onBindViewHolder.
   */
  public final SelectableItem getItem() {
    SelectableItem item = this.item;
    if (item == null) {
      Checks.throwUninitialized("item");
      throw null;
    }
    return item;
  }
}
