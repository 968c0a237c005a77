/*
 * Wraps one file as a row of the file list. The constructor computes flags from the file once
 * (directory, media, hidden); beside them sits mutable row state that the list changes later:
 * selection, the view type set by setViewMode and the display strings.
 */
package app.filelist.ui;

import app.cache.MimeType;
import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.filebrowser2.ItemLayoutSelector;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.list.ListItem;
import app.util.ViewFinder;

import text.styled.TextSegment;

import viewer.EnumErrorFactory;

import com.google.android.gms.internal.ads.q01;

import range.Checks;

public class FileListItem implements ListItem {

  public final FileNode file;
  public final boolean isDirectory;
  public final boolean isMedia;
  public TextSegment thumbnail;
  public ViewMode viewType;
  public boolean selected;
  public String mimeType;
  public String extension;
  public String displayName;
  public String path;
  /** A hidden file (a dot name): the list shows it only with show-hidden on. */
  public final boolean hidden;

  public FileListItem(final FileNode file, final ViewMode viewType) {
    Checks.checkNotNullParameter(file, "file");
    Checks.checkNotNullParameter(viewType, "viewType");
    this.viewType = viewType;
    this.file = file;
    this.isDirectory = ViewFinder.isDirectory(file);
    // Only audio or image-info files count as media.
    this.isMedia = file instanceof AudioItem || file instanceof ImageInfoHolder;
    this.hidden = file.isHidden();
  }

  public String getCustomInfo() {
    throw new q01("get custom info not implemented");
  }

  /**
   * Returns the MIME type's fullType when it equals UNKNOWN, and its extension otherwise.
   */
  public String getDisplayName() {
    MimeType mime = this.file.getChangeTracker().mimeType;
    mime.getClass();
    return Checks.areEqual(mime, MimeType.UNKNOWN)
        ? mime.fullType
        : mime.extension;
  }

  /**
   * LIST_VIEW always gives ViewMode.LIST; GRID_VIEW asks an ItemLayoutSelector built from the
   * column setting for the view type; any other mode throws the error created by LayoutMode's
   * descriptor.
   */
  public void setViewMode(final LayoutMode viewMode,
      final GridColumns gridColumns) {
    Checks.checkNotNullParameter(viewMode, "viewMode");
    Checks.checkNotNullParameter(gridColumns, "gridColumns");
    final ItemLayoutSelector viewTypeFactory =
        new ItemLayoutSelector(gridColumns, 2);
    EnumErrorFactory errorFactory = LayoutMode.DESCRIPTOR;
    Object viewType;
    if (Checks.areEqual(viewMode, LayoutMode.LIST_VIEW)) {
      viewType = ViewMode.LIST;
    } else {
      if (!Checks.areEqual(viewMode, LayoutMode.GRID_VIEW)) {
        throw errorFactory.createError();
      }
      viewType = viewTypeFactory.invoke();
    }
    this.viewType = (ViewMode) viewType;
  }
}
