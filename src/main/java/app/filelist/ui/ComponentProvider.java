package app.filelist.ui;

/**
 * Gives access to the home component.
 */
public interface ComponentProvider extends HostedComponent {
    HomeComponent getHomeComponent();

    /** The list fragment (TaskDispatcher's delete request starts from it and gets its result). */
    @Override
    default java.lang.ref.WeakReference getHost() {
        return new java.lang.ref.WeakReference(getHomeComponent().getFragment());
    }
}
