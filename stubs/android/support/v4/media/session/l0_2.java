// Stand-in for android.support.v4.media.session.l0_2, an obfuscated class the app's shrunk build put in
// the media support package. Only its use as the observer list of listener.BaseFileListener (built
// with kind 14) is covered: the list A that RegisterLifecycleObserver and the composite listeners use.
package android.support.v4.media.session;

import java.util.ArrayList;

public class l0_2 {
    public final int kind;
    /** The registered observers, in registration order. */
    public final ArrayList<Object> A = new ArrayList<>();

    public l0_2(int kind) {
        this.kind = kind;
    }
}
