/*
 * Stateless singleton; the private constructor keeps INSTANCE the only object.
 */
package app.ui.state;

/**
 * The single placeholder item a counter's lazily built primary LiveData starts with.
 */
public final class FileItem {
    public static final FileItem INSTANCE = new FileItem();

    private FileItem() {
    }
}
