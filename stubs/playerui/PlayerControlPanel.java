// Stand-in for the private parts of ExoPlayer UI's StyledPlayerControlView that its copied click code
// (settings rows, audio and text track rows) reaches: the player, the settings popup and its button,
// the settings rows' sub-texts and the two option lists the settings rows open.
package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import player.MediaPlayback;

public class PlayerControlPanel extends FrameLayout {

    /** The settings rows: each row's sub-text shows the current choice. */
    public static final class SettingsAdapter {
        public final String[] subtexts;

        public SettingsAdapter(int rows) {
            this.subtexts = new String[rows];
        }
    }

    public MediaPlayback player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter(2);
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final View settingsButton;
    public RecyclerView.Adapter primaryOptionsAdapter;
    public RecyclerView.Adapter secondaryOptionsAdapter;

    public PlayerControlPanel(Context context, View settingsButton) {
        super(context);
        this.settingsButton = settingsButton;
        this.settingsView = new RecyclerView(context);
        this.settingsWindow = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the given option list in the settings popup, dropped down from the anchor. */
    public void showSettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        // Shown at wrap-content size with no offset, while the library's control view first sizes
        // the popup and offsets it from the anchor.
        settingsWindow.showAsDropDown(anchor);
    }
}
