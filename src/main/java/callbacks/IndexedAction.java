/*
 * Runs one of several player tasks picked by the kind given at construction, casting the stored
 * target to the type that kind needs. invoke returns Unit for the two refresh kinds and a new
 * MusicServiceBridge for any other kind. As a Kotlin Lambda with arity 0, it fits wherever a
 * no-argument Kotlin function is expected.
 */
package callbacks;

import com.dravavel.fileall.FileAll;

import app.media.player.MediaPresenter;
import app.player.MinimalPlayerViewHolder;
import app.player.PlayerViewHolder;
import app.player.ViewerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import playback.MusicServiceBridge;

/**
 * The viewer's small player tasks, chosen by kind: 9 is one controls sheet's progress tick (target
 * a BasePlayerControls); 28 is the progress tick (target a MediaPresenter),
 * which refreshes the shown player controls from their player's state; 29 makes the view model's
 * audio player, the bridge to the music service.
 */
public final class IndexedAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 9 and 28 falls to default, so an unknown kind builds a bridge
        // instead of failing.
        switch (kind) {
            case 9: {
                // A player controls sheet's own progress tick.
                app.player.ui.BasePlayerControls controls = (app.player.ui.BasePlayerControls) target;
                // The current playback state is read from the sheet's own player and fed back into
                // the same sheet.
                controls.updatePlaybackState(controls.player.getPlaybackState());
                return Unit.INSTANCE;
            }
            case 28: {
                // A target that is not a MediaPresenter throws ClassCastException here, before
                // either sheet is touched.
                ViewerFragment fragment = ((MediaPresenter) target).mvp.fragment;
                // Only the sheets already made are refreshed; a hidden sheet keeps its last values.
                PlayerViewHolder controls = fragment.bottomSheetHelper;
                if (controls != null) {
                    controls.updatePlaybackState(controls.player.getPlaybackState());
                }
                MinimalPlayerViewHolder mini = fragment.topSheetHelper;
                if (mini != null) {
                    mini.updatePlaybackState(mini.player.getPlaybackState());
                }
                return Unit.INSTANCE;
            }
            default:
                // A new bridge is created on each call; nothing here keeps it.
                return new MusicServiceBridge(FileAll.instance);
        }
    }
}
