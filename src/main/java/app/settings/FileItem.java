package app.settings;

/**
 * A group of the settings list (Storage, Categories, About); its rows are added with addChild.
 */
public final class FileItem extends GroupItem {
}
