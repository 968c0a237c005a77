/*
 * List entry for one ToolsManager folder. It records at construction whether the folder's file is
 * supported and caches the formatted modification date after first use. Its view mode maps the
 * grid module's list and grid modes to the full-size folder layouts.
 */
package app.filebrowser;

import app.common.ValueProvider;
import filemeta.ChildHelper;
import app.grid.FileRef;
import range.Checks;
import app.tools.ToolsManager;
import app.util.ViewFinder;
import text.styled.DateTimeFormatter;
import text.styled.TextSegment;
import viewer.EnumErrorFactory;

import java.util.Date;

public final class FileItem extends FileItemBase {
    public final FileRef viewModeHelper;
    public final ToolsManager folder;
    public final boolean isSupported;
    public TextSegment cachedFormat;
    public String cachedLabel;
    public String cachedDate;
    public boolean selected;

    /** Formats the folder's modification date once and caches the result. */
    public final String formatDate(DateTimeFormatter format) {
        Checks.checkNotNullParameter(format, "format");
        ChildHelper changeTracker = this.folder.file.getChangeTracker();
        String date = this.cachedDate;
        // After the first call the cached string is returned, even if another formatter is passed
        // or lastModified has since changed.
        if (date == null) {
            // Date(long) reads lastModified as milliseconds since the epoch.
            date = format.format(new Date(changeTracker.lastModified));
            this.cachedDate = date;
        }

        return date;
    }

    public final void setViewMode(app.grid.LayoutMode viewMode) {
        Checks.checkNotNullParameter(viewMode, "viewMode");
        EnumErrorFactory descriptor = app.grid.LayoutMode.DESCRIPTOR;
        LayoutMode layoutMode;
        // LIST_VIEW maps to FOLDER_LIST and GRID_VIEW to FOLDER_GRID; any other value throws the
        // descriptor's unexpectedValue error.
        if (Checks.areEqual(viewMode, app.grid.LayoutMode.LIST_VIEW)) {
            layoutMode = LayoutMode.FOLDER_LIST;
        } else {
            if (!Checks.areEqual(viewMode, app.grid.LayoutMode.GRID_VIEW)) {
                throw descriptor.unexpectedValue();
            }

            layoutMode = LayoutMode.FOLDER_GRID;
        }

        this.viewState = layoutMode;
    }

    public FileItem(ToolsManager folder) {
        super();
        Checks.checkNotNullParameter(folder, "folder");
        this.folder = folder;
        // Support is worked out once here and not rechecked later.
        this.isSupported = ViewFinder.isSupported(folder.file);
        this.viewModeHelper = new FileRef(this, new ValueProvider(6, this));
    }
}
