/*
 * Routes a checkbox toggle to the selection logic of one of four list screens, chosen by the kind
 * fixed at construction. context and owner must be the component and holder types that kind
 * expects, or the casts throw. Kinds 0 to 2 forward both checking and unchecking. Any other kind
 * reacts only to checking.
 */
package app.browser;

import android.widget.CompoundButton;

import app.home.content.ContentItem;
import app.home.content.ViewItem;

import app.list3.AdapterContext;
import app.list3.CheckItemHolder;

import app.filelist.ui.ComponentProvider;
import app.filelist.ui.FileListController;
import app.filelist.ui.FileListItem;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomePresenter;

import app.list.SelectableItemHolder;

import app.filebrowser2.FileItem;


import range.Checks;

import views.ViewOwner;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final int kind;
  public final Object context;
  public final ViewOwner owner;

  public CheckChangeListener(Object context, ViewOwner owner, int kind) {
    this.kind = kind;
    this.context = context;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    int kind = this.kind;
    ViewOwner owner = this.owner;
    Object context = this.context;
    // kind tells which screen's holder and context this listener was built for
    switch (kind) {
      // File browser case: the holder's item is recorded as checked or unchecked in the
      // component's selection.
      case 0:
        {
          FileDirComponent component = (FileDirComponent) context;
          BaseItemHolder holder = (FileItemHolder) owner;
          Checks.checkNotNullParameter(component, "$context");
          Checks.checkNotNullParameter(holder, "this$0");
          FileItem item = (FileItem) holder.getItem();
          component.selection.setChecked(item, checked);
          return;
        }
      // File list case: the provider must be a FileListController, which receives the new selected
      // state of the holder's item.
      case 1:
        {
          app.filelist.ui.HomeComponent component = (app.filelist.ui.HomeComponent) context;
          app.filelist3.FileItemHolder holder = (app.filelist3.FileItemHolder) owner;
          Checks.checkNotNullParameter(component, "$context");
          Checks.checkNotNullParameter(holder, "this$0");
          ComponentProvider provider = component.getProvider();
          FileListItem item = holder.getItem();
          ((FileListController) provider).setItemSelected(item, checked);
          return;
        }
      // Home case: the controller must be a HomePresenter, which sets the checked state of the
      // holder's item.
      case 2:
        {
          HomeComponent component = (HomeComponent) context;
          SelectableItemHolder holder = (SelectableItemHolder) owner;
          Checks.checkNotNullParameter(component, "$context");
          Checks.checkNotNullParameter(holder, "this$0");
          HomeController controller = component.getController();
          app.filebrowser.FileItem item = (app.filebrowser.FileItem) holder.getItem();
          ((HomePresenter) controller).setItemChecked(item, checked);
          return;
        }
      // Any kind other than 0, 1 or 2 lands here, and unchecking is ignored.
      default:
        {
          AdapterContext adapter = (AdapterContext) context;
          CheckItemHolder holder = (CheckItemHolder) owner;
          Checks.checkNotNullParameter(adapter, "$context");
          Checks.checkNotNullParameter(holder, "this$0");
          // Only a check selects the content item. The holder's item must already be bound, or
          // throwUninitialized throws.
          if (checked) {
            ViewItem viewItem = holder.item;
            if (viewItem == null) {
              Checks.throwUninitialized("item");
              throw null;
            }
            ContentItem content = (ContentItem) viewItem;
            adapter.itemBinder.select(content, true);
          }
          return;
        }
    }
  }
}
