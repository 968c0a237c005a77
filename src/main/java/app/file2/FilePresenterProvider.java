package app.file2;

/**
 * Gives access to the paired screen and sink.
 */
public interface FilePresenterProvider {

    FileScreen getFileScreen();

    FileSink getFileSink();

    /** The screen's fragment, which is its sink. */
    default FileSink getOwner() {
        return getFileSink();
    }
}
