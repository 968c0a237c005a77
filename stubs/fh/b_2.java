// Stand-in for FirebaseInstallations (obfuscated fh.b_2), offline: the stored entry lives in memory,
// and registering or refreshing a token fails as the SDK does when its servers cannot be reached.
package fh;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.ArrayList;
import java.util.List;

import gh.a_2;

public final class b_2 {
    /** The lock the SDK reads and writes its stored entry under. */
    public static final Object m = new Object();

    public final dg.g_2 a;
    public final Store c = new Store();
    public String cachedFid;
    /** Told each entry that reaches a usable state, or null after a failure. */
    public final List<a_2> states = new ArrayList<>();

    public b_2(dg.g_2 app) {
        this.a = app;
    }

    /** The stored installation entry. */
    public static final class Store {
        /**
         * Each run starts with an empty entry that is never saved, while Firebase reads its entry
         * back from a file, so a stored id would carry over there.
         */
        public a_2 entry = new a_2(null, gh.c_2.NOT_GENERATED, null, 0, 0);

        public a_2 r() {
            return entry;
        }
    }

    /** Registers the installation id with the servers (not reachable offline). */
    public a_2 g(a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException();
    }

    /** Fetches a new auth token from the servers (not reachable offline). */
    public a_2 b(a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException();
    }

    /** Reports the failure to whoever waits for a state. */
    public void h() {
        states.add(null);
    }

    /** Stores the entry. */
    public void e(a_2 entry) {
        synchronized (m) {
            c.entry = entry;
        }
    }

    /** Drops the cached id when the stored one changed. */
    public void k(a_2 previous, a_2 updated) {
        if (cachedFid != null && !cachedFid.equals(updated.a)) {
            cachedFid = null;
        }
    }

    /** Caches the registered installation id. */
    public void j(String fid) {
        cachedFid = fid;
    }

    /** Tells the waiters the entry reached a usable state. */
    public void i(a_2 entry) {
        states.add(entry);
    }
}
