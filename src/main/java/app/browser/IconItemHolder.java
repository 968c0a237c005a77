/*
 * Binds a folder cell in the grid layouts: its name, an icon loaded for the folder, and the same
 * select-mode checkbox and overlay used by CheckableItemHolder. The bound item must be a
 * FolderItem whose file is a DirectoryNode, or the casts in bindItem throw. The title also joins
 * the views collected for animation.
 */
package app.browser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import java.util.ArrayList;

import app.files.DirectoryNode;
import app.files.FileNode;

import images.ImageLoader;

import app.filebrowser2.FolderItem;
import app.filebrowser2.ItemLayout;

import range.Checks;

import ui.ViewFinder;

public final class IconItemHolder extends FileItemHolder {

  public final CheckBox checkBox;
  public final View checkForeground;
  public final TextView titleView;
  public final ImageView iconView;

  public IconItemHolder(RecyclerView parent, FileDirComponent context, ItemLayout layout) {
    super(parent, context, layout);
    Checks.checkNotNullParameter(parent, "parent");
    Checks.checkNotNullParameter(context, "context");
    this.checkBox = (CheckBox) ViewFinder.find(this, R.id.choiceBackgroundView);
    this.checkForeground = ViewFinder.find(this, R.id.iconCheckForegroundView);
    this.titleView = (TextView) ViewFinder.find(this, R.id.titleView);
    this.iconView = (ImageView) ViewFinder.find(this, R.id.sIconView);
  }

  @Override
  public final void bindItem() {
    super.bindItem();
    ((FolderItem) getItem()).bindName(titleView);
    FileNode node;
    FileNode file = node = ((FolderItem) getItem()).file;
    // The folder's label serves as the icon's content description, so screen readers announce the
    // folder name.
    String description = ((DirectoryNode) node).getLabel();
    ImageView icon = this.iconView;
    icon.setContentDescription(description);
    FileDirComponent component = this.context;
    FileDirFragment fragment = component.fragment;
    fragment.getClass();
    // The fragment is handed to the loader along with the target view and the folder node.
    ImageLoader.load(icon, file, fragment);
    FolderItem item = (FolderItem) getItem();
    boolean selectMode = component.fragment.isSelectMode();
    View foreground = this.checkForeground;
    int gone = View.GONE;
    CheckBox box = this.checkBox;
    // The checkbox is visible only in select mode. The overlay additionally needs the item to be
    // highlighted, and the box mirrors that flag.
    if (selectMode) {
      box.setVisibility(View.VISIBLE);
      foreground.setVisibility(item.highlighted ? View.VISIBLE : gone);
      box.setChecked(item.highlighted);
    } else {
      box.setVisibility(View.GONE);
      foreground.setVisibility(View.GONE);
    }
  }

  @Override
  public final ArrayList getAnimatedViews() {
    ArrayList list = super.getAnimatedViews();
    list.add(titleView);
    return list;
  }
}
