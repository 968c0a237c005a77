/*
 * One factory method: it builds an IllegalArgumentException, and the caller does the throwing.
 */
package enums;

/**
 * An enum-like class's descriptor (LayoutMode.DESCRIPTOR, GridColumns.DESCRIPTOR; EnumErrorFactory
 * implements it), as a switch over the class's constants reads it: createError is thrown when no
 * branch matched.
 */
public interface EnumEntries {
    IllegalArgumentException createError();
}
