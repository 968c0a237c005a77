package app.browser;

import text.styled.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.filebrowser2.FileEntryItem;
import app.filebrowser2.FileItem;
import app.filebrowser2.FolderItem;

import kotlin.Unit;

/**
 * Writes the modified date into a holder's variable line; kind picks the holder and item type.
 */
public final class ItemRefreshAction extends Lambda implements Function0 {

  public final int kind;
  public final FileItemHolder holder;
  public final FileItem item;

  public ItemRefreshAction(FileItemHolder holder, FileItem item, int kind) {
    super(0);
    this.kind = kind;
    this.holder = holder;
    this.item = item;
  }

  public final void refresh() {
    switch (kind) {
      case 0:
        {
          FileEntryHolder fileHolder = (FileEntryHolder) holder;
          fileHolder.variableView.setText(
              ((FileEntryItem) item).getModifiedDateText(
                  (DateTimeFormatter) fileHolder.context.fragment.mediaLazy.getValue()));
          return;
        }
      default:
        {
          ProgressItemHolder progressHolder = (ProgressItemHolder) holder;
          progressHolder.variableView.setText(
              ((FolderItem) item).getModifiedDateText(
                  (DateTimeFormatter) progressHolder.context.fragment.mediaLazy.getValue()));
          return;
        }
    }
  }

  /** refresh(), as the folder row runs it for the sort orders that show the modified date. */
  public final void execute() {
    refresh();
  }

  /**
   * Both kinds do the same refresh and return Unit so the action can be used as a function.
   */
  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0:
        refresh();
        return unit;
      default:
        refresh();
        return unit;
    }
  }
}
