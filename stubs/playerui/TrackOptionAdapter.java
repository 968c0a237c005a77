// Stand-in for ExoPlayer UI's private track selection adapters (audio, text) of StyledPlayerControlView:
// the control view they belong to, which their copied click code reaches.
package playerui;

public class TrackOptionAdapter {
    public final PlayerControlPanel controlPanel;

    public TrackOptionAdapter(PlayerControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }
}
