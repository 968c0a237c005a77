/*
 * Holds the backup feature's run state and builds the account from stored preferences. Callbacks
 * such as BackupCallback update the same SyncState instance that getState returns.
 */
package backup;

import android.content.Context;
import android.content.SharedPreferences;

import auth.Credentials;
import kotlin.Lazy;
import range.Checks;
import remote.RemoteService;
import state.SyncState;

/** The backup feature's controller (OnTapListener's panel branch starts a run through it). */
public final class BackupController {
    public final Context context;
    /**
     * The RemoteService is created only when first requested through this Lazy, not together with
     * the controller.
     */
    public final Lazy remoteService = Checks.lazy(RemoteService::new);
    private final SyncState state = new SyncState();

    public BackupController(Context context) {
        this.context = context;
    }

    public SyncState getState() {
        return state;
    }

    /** The account the backup signs in with, as last saved in the "backup" preferences. */
    public Account getAccount() {
        // Preferences are read on every call, so each new Account reflects the latest saved
        // values. Absent keys yield null fields, which Credentials.isSignedIn reports as signed
        // out.
        SharedPreferences prefs = context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        return new Account(new Credentials(prefs.getString("account", null), prefs.getString("token", null)));
    }

    /** A backup account. */
    public static final class Account {
        public final Credentials credentials;

        public Account(Credentials credentials) {
            this.credentials = credentials;
        }
    }
}
