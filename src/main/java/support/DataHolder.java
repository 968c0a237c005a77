/*
 * Mutable box with one public field, which is null until something assigns it.
 */
package support;

/**
 * A slot filled later (FileOpHandler's host): empty until the copy's first active progress puts
 * the progress view model in it.
 */
public final class DataHolder {
    public Object value;
}
