// Stand-in for ExoPlayer's Player interface as the copied period tracker (app.player3.TrackSelectionHelper)
// names it; PlayerImpl is the player it is handed.
package player;

public interface PlayerApi {
}
