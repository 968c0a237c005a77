package app.file2;

/**
 * Gives access to the paired screen and sink.
 */
public interface FilePresenterProvider {

    FileScreen getFileScreen();

    FileSink getFileSink();
}
