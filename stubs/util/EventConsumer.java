// Stand-in for androidx.core's Consumer (ExoPlayer's DRM event dispatch) as app.inputcontent.OnTapListener
// names it: accept is called with each listener.
package util;

public interface EventConsumer {
    void accept(Object listener);
}
