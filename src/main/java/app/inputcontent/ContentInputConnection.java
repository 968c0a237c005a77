package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import host.FragmentHost;

/**
 * Custom {@link InputConnectionWrapper} that intercepts
 * {@link #commitContent(InputContentInfo, int, Bundle)} calls and routes them
 * through {@link OnTapListener#handleCommitContent(FragmentHost, int, Bundle)}.
 *
 * <p>If the dispatcher does not consume the content, the call is forwarded
 * to the real input connection.
 */
public final class ContentInputConnection extends InputConnectionWrapper {

    /** Dispatcher that gets the first chance to handle committed content. */
    public final OnTapListener dispatcher;

    /**
     * Wraps {@code target} and intercepts content-commit events.
     *
     * @param target     the real input connection to forward calls to
     * @param dispatcher handles committed content before it is forwarded
     */
    public ContentInputConnection(InputConnection target, OnTapListener dispatcher) {
        // false makes the wrapper immutable, so setTarget cannot swap the wrapped connection.
        super(target, false);
        this.dispatcher = dispatcher;
    }

    /**
     * Intercepts content commits: wraps the {@link InputContentInfo} in an
     * {@link InputContentInfoWrapper}, lets the dispatcher handle it,
     * and falls through to the default implementation if not consumed.
     */
    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle bundle) {
        FragmentHost host = null;
        // InputContentInfo exists only from API 25, so on older releases or with null info the
        // dispatcher gets a null host.
        if (info != null && Build.VERSION.SDK_INT >= 25) {
            host = new FragmentHost(10, new InputContentInfoWrapper(info));
        }
        if (dispatcher.handleCommitContent(host, flags, bundle)) {
            return true;
        }
        // Content the dispatcher did not handle goes on to the wrapped connection unchanged.
        return super.commitContent(info, flags, bundle);
    }

}
