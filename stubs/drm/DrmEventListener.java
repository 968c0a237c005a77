// Stand-in for ExoPlayer's DrmSessionEventListener as app.inputcontent.OnTapListener calls it.
package drm;

public interface DrmEventListener {
    void onSessionError(Exception error);
}
