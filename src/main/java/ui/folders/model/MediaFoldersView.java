package ui.folders.model;

/** The media folder screen as its presenter sees it (MediaFoldersFragment). */
public interface MediaFoldersView {
}
