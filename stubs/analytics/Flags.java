// Stand-in for Firebase Analytics' flag names (analytics.Flags).
package analytics;

public final class Flags {
    public static final String SCREEN_ENGAGEMENT = "screen_engagement";

    private Flags() {
    }
}
