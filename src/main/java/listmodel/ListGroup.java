package listmodel;

import app.list.ListItem;

/**
 * A list row that holds child rows.
 */
public interface ListGroup extends ListItem {
}
