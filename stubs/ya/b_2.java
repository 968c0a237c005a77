// Stand-in for ExoPlayer's AnalyticsListener.EventTime (obfuscated ya.b_2): when an event happened.
package ya;

public final class b_2 {
    public final long realtimeMs;

    public b_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
