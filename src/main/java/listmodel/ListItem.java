package listmodel;

/**
 * A row of a flattened list.
 */
public interface ListItem {
}
