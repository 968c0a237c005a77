/*
 * Five distinct sort keys with no fields, so they can only be told apart by identity.
 */
package app.grid;

public final class SortOrder {
    public static final SortOrder BY_NAME = new SortOrder();
    public static final SortOrder BY_SIZE = new SortOrder();
    public static final SortOrder BY_DATE = new SortOrder();
    public static final SortOrder BY_TYPE = new SortOrder();
    public static final SortOrder BY_EXTENSION = new SortOrder();
}
