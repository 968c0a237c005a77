package app.list;

/**
 * A row model shown in one of the app's lists (file and folder items, settings entries, home
 * content, viewer items). It declares nothing; each item kind carries its own data.
 */
public interface ListItem {
}
