// Stand-in for Firebase Crashlytics' stack frame of a report as app.models.ModelBuilder builds it.
package crash;

public final class FrameInfo {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameInfo(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
