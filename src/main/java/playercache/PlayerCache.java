package playercache;

import app.media.player.PlayerViewModel;
import app.player.ViewerFragment;

/**
 * The viewer's immersive switch: a tap on a page outside fullscreen calls refresh, which turns
 * immersive mode on or off (the state lives in the view model, so it survives a new view).
 */
public final class PlayerCache {
    public final ViewerFragment fragment;

    public PlayerCache(ViewerFragment fragment) {
        this.fragment = fragment;
    }

    public void refresh() {
        PlayerViewModel model = fragment.getPlayerViewModel();
        boolean immersive = !model.isImmersive();
        model.stateLiveData.setValue(immersive);
        fragment.setImmersive(immersive);
    }
}
