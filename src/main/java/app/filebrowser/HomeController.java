package app.filebrowser;

/**
 * Contract between the home screen and its presenter.
 */
public interface HomeController extends HostedController {
    HomeComponent getScreen();

    void observeData();

    void showPermissionTips();

    /** The screen's host, the list fragment (TaskDispatcher's delete request starts from it). */
    @Override
    default java.lang.ref.WeakReference getHost() {
        return new java.lang.ref.WeakReference(getScreen().getHost());
    }
}
