/*
 * Holds an Application set after construction. getApplication fails through
 * Checks.throwUninitialized when none has been set.
 */
package app.injection;

import android.app.Application;

import range.Checks;

/** Base class providing access to a shared Application instance. */
public abstract class AppContextHolder {
    public Application application;

    public final Application getApplication() {
        Application app = application;
        if (app == null) {
            Checks.throwUninitialized("application");
            // throw null ends the branch for flow analysis; if reached, it raises
            // NullPointerException.
            throw null;
        }
        return app;
    }

    public final void setApplication(Application value) {
        application = value;
    }
}
