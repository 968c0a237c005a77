/*
 * Receives the FileSource a presenter has labelled for display.
 */
package app.file2;

public interface FileSink {

    void setFile(FileSource file);
}
