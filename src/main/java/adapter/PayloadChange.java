/*
 * The three row parts a partial rebind can target.
 */
package adapter;

/** A part of a row that a ListPayload says changed. */
public enum PayloadChange {
    TITLE,
    QUANTITY,
    ICON
}
