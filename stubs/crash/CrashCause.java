// Stand-in for Firebase Crashlytics' report exception cause (another ExceptionInfo) as app.models.ModelBuilder names it.
package crash;

public final class CrashCause {
    public final ExceptionInfo exception;

    public CrashCause(ExceptionInfo exception) {
        this.exception = exception;
    }
}
