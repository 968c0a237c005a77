// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (Constraints: d storage-not-low, e battery-not-low, a() whether content-uri triggers are set)
package q2;

public final class e_2 {
    public final boolean d;
    public final boolean e;
    public final java.util.Set contentUriTriggers;

    public e_2(boolean storageNotLow, boolean batteryNotLow, java.util.Set contentUriTriggers) {
        this.d = storageNotLow;
        this.e = batteryNotLow;
        this.contentUriTriggers = contentUriTriggers;
    }

    public boolean a() {
        return !contentUriTriggers.isEmpty();
    }
}
