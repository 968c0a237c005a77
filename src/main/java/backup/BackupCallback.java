package backup;

import app.usecase.Event;
import app.usecase.UseCaseCallback;
import login.LoginRequest;
import status.RunStatus;

/** The sign-in's outcome for a backup run (OnTapListener's panel branch, kind 1): done, or idle again. */
public final class BackupCallback implements UseCaseCallback {
    public final BackupController backup;
    public final int kind;

    public BackupCallback(BackupController backup, int kind) {
        this.backup = backup;
        this.kind = kind;
    }

    @Override
    public void onError(Event event) {
        backup.getState().update(RunStatus.IDLE);
    }

    /** The sign-in's answer: done only when its account is signed in (RequestLimit answers either way). */
    @Override
    public void onSuccess(Event event) {
        backup.getState().update(((LoginRequest) event).credentials.isSignedIn() ? RunStatus.DONE : RunStatus.IDLE);
    }
}
