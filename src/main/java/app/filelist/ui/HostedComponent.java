/*
 * getHost returns a weak reference: its get() yields null after the list fragment is collected.
 */
package app.filelist.ui;

import java.lang.ref.WeakReference;

/**
 * A list controller as TaskDispatcher's case 12 (the file list's delete request) reads it: the list
 * fragment, which starts the request and gets its result (request 21).
 */
public interface HostedComponent {
    WeakReference getHost();
}
