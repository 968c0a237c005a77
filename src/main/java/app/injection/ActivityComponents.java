package app.injection;

import com.dravavel.fileall.MainActivity;

import app.files2.ViewModelProvider;
import navigation.NavigationController;

public final class ActivityComponents {
    public final MainActivity activity;

    /**
     * The controller gets this before cache is assigned, so its constructor must not read cache.
     */
    public ActivityComponents(MainActivity activity) {
        this.activity = activity;
        this.controller = new NavigationController(this);
        this.cache = new ViewModelProvider(16);
    }

    public final NavigationController controller;

    public final ViewModelProvider cache;
}
