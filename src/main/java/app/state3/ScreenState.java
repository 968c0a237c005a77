package app.state3;

/**
 * Identity-compared markers with no fields; compare by reference only.
 */
public final class ScreenState {
    public static final ScreenState DEFAULT = new ScreenState();
    public static final ScreenState FIRST = new ScreenState();
    public static final ScreenState LOADING = new ScreenState();
    public static final ScreenState SECOND = new ScreenState();
    /** LOADING, as the FILE tab names a permission request still awaiting its answer. */
    public static final ScreenState PENDING = LOADING;
}
