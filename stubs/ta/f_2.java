// Stand-in for an ExoPlayer analytics event (obfuscated ta.f_2): the audio position advancing
// (event 1010) with the time it started playing.
package ta;

import ya.b_2;

public final class f_2 {
    public final b_2 eventTime;
    public final long value;
    public final int kind;

    public f_2(b_2 eventTime, long value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
