/*
 * Controller whose state is one LiveData and one counter. The primary and secondary data are the
 * same object, so observers of either see every change.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;

import app.files.FileNode;
import store.Controller;
import core.ImageLoader;

/**
 * The FILE tab's pending-open step (FileActionController.openedFile, read by the fragment as
 * loadingState): LOADING while a file another screen left pending is looked up, LOADED once file
 * holds what was found (null when nothing). The page loader waits for it before it opens a folder.
 */
public final class OpenedFileState implements Controller {
    public final MutableLiveData stateData = new MutableLiveData();
    public FileNode file;
    public int count;

    @Override
    public MutableLiveData getPrimaryData() {
        return stateData;
    }

    @Override
    public boolean isActive() {
        // Example: count 1 is active but not over the limit, count 2 is both, and a count of 0 or
        // less is neither.
        return count > 0;
    }

    @Override
    public MutableLiveData getSecondaryData() {
        return stateData;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void reset() {
        // Resetting is left to ImageLoader.reset, which receives this controller.
        ImageLoader.reset(this);
    }

    @Override
    public boolean isOverLimit() {
        return count > 1;
    }

    @Override
    public int getCount() {
        return count;
    }
}
