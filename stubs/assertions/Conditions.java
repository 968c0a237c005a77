// Stand-in for ExoPlayer's Assertions as the copied builders (app.models.ModelBuilder) name them.
package assertions;

import com.google.android.exoplayer2.util.Assertions;

public final class Conditions {
    private Conditions() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
