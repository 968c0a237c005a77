// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Exception as
// app.models.ModelBuilder builds it.
package crash;

import java.util.List;

public final class ExceptionInfo {
    public final String type;
    public final String reason;
    public final List frames;
    public final CrashCause causedBy;
    public final int overflowCount;

    public ExceptionInfo(String type, String reason, List frames, CrashCause causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
