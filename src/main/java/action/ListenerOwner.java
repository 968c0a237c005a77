/*
 * Runnable that makes a PlaySignHolder show its base label; the holder travels as a plain Object
 * and is cast only when the step runs.
 */
package action;

import app.ui.holder.PlaySignHolder;

/**
 * A step a video row runs for the sort orders whose label is the plain file row's: kind 22 shows
 * that base label (date, size, type, name, path, duration).
 */
public final class ListenerOwner implements Runnable {
    public final int kind;
    public final Object owner;

    public ListenerOwner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind != 22) {
            throw new IllegalArgumentException("kind " + kind);
        }
        // An owner that is not a PlaySignHolder fails here with a ClassCastException.
        PlaySignHolder.callSuperUpdateLabel((PlaySignHolder) owner);
    }
}
