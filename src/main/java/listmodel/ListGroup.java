package listmodel;

/**
 * A list row that holds child rows.
 */
public interface ListGroup extends ListItem {
}
