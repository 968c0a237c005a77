/*
 * Cycles a three-frame dot suffix on a 500 ms ticker and calls onTick after each step, so the
 * owner can redraw with getText().
 */
package loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ticker.TickerPoster;

/**
 * The animated "still counting" suffix of a text that is loading. Its ticker (a TickerPoster: post()
 * starts it, restart() stops it) moves the dots on every tick and then calls onTick, which redraws
 * the text with getText().
 */
public final class LoadingState {

    private static final String[] FRAMES = {" .", " ..", " ..."};

    public final TickerPoster ticker;
    private int frame;

    public LoadingState(Function0 onTick) {
        ticker = new TickerPoster(() -> {
            // Wraps modulo FRAMES.length: frame 2 advances to 0, so the suffix goes from " ..."
            // back to " .".
            frame = (frame + 1) % FRAMES.length;
            onTick.invoke();
            return Unit.INSTANCE;
        });
        ticker.delayMillis = 500L;
    }

    public String getText() {
        return FRAMES[frame];
    }
}
