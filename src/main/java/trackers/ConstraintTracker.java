package trackers;

import connectivity.ConnectivityTracker;

/**
 * The constraint controllers' name for the app's tracker copy: connectivity.f_2 (and so every
 * tracker of the app) is one.
 */
public abstract class ConstraintTracker extends ConnectivityTracker {
}
