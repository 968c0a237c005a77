/*
 * Static entry points only: get casts the value of FileAll.appModule to AppComponent on every
 * call, and createMimeType hands the string to MimeType.of.
 */
package core;

import com.dravavel.fileall.FileAll;

import app.injection.AppComponent;

/** The app-wide accessor: the AppComponent held by FileAll.appModule, built on first use. */
public final class App {
    private App() {
    }

    public static AppComponent get() {
        return (AppComponent) FileAll.appModule.getValue();
    }

    /** The MimeType of a "type/subtype" string; one without a slash is UNKNOWN. */
    public static app.cache.MimeType createMimeType(String mime) {
        return app.cache.MimeType.of(mime);
    }
}
