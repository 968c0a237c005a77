/*
 * getHost returns a WeakReference, so its get() gives null once the host fragment has been
 * collected.
 */
package app.filebrowser;

import java.lang.ref.WeakReference;

/**
 * A controller as TaskDispatcher's default case (the home list's delete request) reads it: the
 * fragment that hosts its screen, which starts the request.
 */
public interface HostedController {
    WeakReference getHost();
}
