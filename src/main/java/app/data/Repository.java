/*
 * Builds its context holder from the static application instance during construction, so it must
 * be created after that instance is set. Mode 0 is passed as given.
 */
package app.data;

import android.app.Application;

import com.dravavel.fileall.FileAll;

import app.base.AppContextHolder;

/**
 * The media-store source the MediaLoaders query (SyncController's documentFlow, FileRepository's
 * file source): the application context with query mode 0, the "external" volume's content uris.
 */
public final class Repository {
    public final AppContextHolder contextHolder;

    public Repository() {
        Application application = FileAll.instance;
        this.contextHolder = new AppContextHolder(application, 0);
    }
}
