/*
 * Wraps a LoadingState so that a caller gets each new suffix through a callback and can read the
 * current one.
 */
package animation;

import kotlin.jvm.functions.Function1;

import loading.LoadingState;
import ticker.TickerPoster;

/**
 * A row's "still counting" suffix (LoadingState's moving dots): value is its ticker (post() starts
 * it, restart() stops it), and on every tick onTick gets the new suffix.
 */
public final class TickerAnimator {
    public final LoadingState state;
    public final TickerPoster value;

    public TickerAnimator(Function1 onTick) {
        // The one-slot array lets the callback reach the LoadingState, which can only be stored
        // after its constructor returns.
        LoadingState[] self = new LoadingState[1];
        this.state = new LoadingState(() -> onTick.invoke(self[0].getText()));
        self[0] = this.state;
        this.value = this.state.ticker;
    }

    public String getSuffix() {
        return state.getText();
    }
}
