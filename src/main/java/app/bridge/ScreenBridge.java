/*
 * Adapts a host fragment to FilePresenterProvider: the host is the FileSink, and a FilePresenter
 * built around this bridge is the FileScreen.
 */
package app.bridge;

import app.file2.FilePresenterProvider;
import app.file2.FileScreen;
import app.file2.FileSink;
import app.mvp.file.FilePresenter;

public final class ScreenBridge
        implements FilePresenterProvider {

    public final InfoAudioFragment host;

    public final FilePresenter bridge;

    public ScreenBridge(InfoAudioFragment host) {
        this.host = host;
        // host is set first, so a FilePresenter that calls getFileSink while it is being built
        // already gets it.
        this.bridge = new FilePresenter(this);
    }

    @Override
    public final FileSink getFileSink() {
        return host;
    }

    @Override
    public final FileScreen getFileScreen() {
        return bridge;
    }
}
