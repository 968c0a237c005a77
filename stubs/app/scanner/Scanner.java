// Stand-in for the Google Datatransport Uploader class, whose name the transport runtime logs under.
package app.scanner;

public final class Scanner {
    private Scanner() {
    }
}
