/*
 * Adds a selection checkbox and a check overlay to a file row or cell. On each bind, the checkbox
 * shows only in select mode. It is ticked, with the overlay visible, when the item is highlighted.
 * Outside select mode both views are GONE.
 */
package app.browser;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.filebrowser2.FileEntryItem;
import app.filebrowser2.FileItem;
import app.filebrowser2.ItemLayout;

import range.Checks;

import ui.ViewFinder;

public class CheckableItemHolder extends FileItemHolder {

  public final CheckBox checkBox;
  public final View checkForeground;

  public CheckableItemHolder(RecyclerView parent, FileDirComponent context, ItemLayout layout) {
    super(parent, context, layout);
    Checks.checkNotNullParameter(parent, "parent");
    Checks.checkNotNullParameter(context, "context");
    this.checkBox = (CheckBox) ViewFinder.find(this, R.id.choiceBackgroundView);
    this.checkForeground = ViewFinder.find(this, R.id.iconCheckForegroundView);
  }

  @Override
  public void bindItem() {
    super.bindItem();
    // The bound item must be a FileEntryItem, or this cast throws.
    FileItem item = (FileEntryItem) getItem();
    boolean selectMode = context.fragment.isSelectMode();
    View foreground = this.checkForeground;
    int gone = View.GONE;
    CheckBox box = this.checkBox;
    if (selectMode) {
      box.setVisibility(View.VISIBLE);
      foreground.setVisibility(item.highlighted ? View.VISIBLE : gone);
      box.setChecked(item.highlighted);
    } else {
      box.setVisibility(View.GONE);
      foreground.setVisibility(View.GONE);
    }
  }
}
