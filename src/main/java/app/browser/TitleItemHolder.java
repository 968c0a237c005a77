package app.browser;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import java.util.ArrayList;

import app.filebrowser2.FileEntryItem;
import app.filebrowser2.ItemLayout;

import range.Checks;

import ui.ViewFinder;

/**
 * Grid cell for files that adds a name label to the checkable cell. The name is bound after the
 * checkbox state, and the label joins the views returned for animation.
 */
public final class TitleItemHolder extends CheckableItemHolder {

  public final TextView titleView;

  public TitleItemHolder(RecyclerView parent, FileDirComponent context, ItemLayout layout) {
    super(parent, context, layout);
    Checks.checkNotNullParameter(parent, "parent");
    Checks.checkNotNullParameter(context, "context");
    this.titleView = (TextView) ViewFinder.find(this, R.id.titleView);
  }

  @Override
  public final void bindItem() {
    super.bindItem();
    ((FileEntryItem) getItem()).bindName(titleView);
  }

  @Override
  public final ArrayList getAnimatedViews() {
    ArrayList list = super.getAnimatedViews();
    list.add(titleView);
    return list;
  }
}
