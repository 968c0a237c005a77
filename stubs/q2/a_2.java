// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (Configuration: i, the content-uri trigger workers limit)
package q2;

public final class a_2 {
    public final int i;

    public a_2(int contentUriTriggerWorkersLimit) {
        this.i = contentUriTriggerWorkersLimit;
    }
}
