package app.injection;

import com.dravavel.fileall.MainActivity;

import androidx.collection.LruCache;
import navigation.NavigationController;

public final class ActivityComponents {
    public final MainActivity activity;

    /**
     * The controller gets this before cache is assigned, so its constructor must not read cache.
     */
    public ActivityComponents(MainActivity activity) {
        this.activity = activity;
        this.controller = new NavigationController(this);
        this.cache = new LruCache(16);
    }

    public final NavigationController controller;

    public final LruCache cache;

    /** The activity's navigation state (the current tab, the file left pending to reveal). */
    public final navigation.NavigationViewModel getNavigation() {
        return activity.getState();
    }
}
