/*
 * Starts the app, shows the FILE tab, has its controller open the viewer on a FileSelection, then
 * builds ViewerActivity from the intent that starts and checks paging, deletion, the bottom bar,
 * immersive mode, the media pages and the playback controls. open() fills the shared root and
 * files fields, so an index in files matches a page position when a test compares an item with
 * files.get(i). Static helpers find the viewer fragment under tag "a1", its binding, its page
 * fragments and the toolbar title. Playback tests bind PlayerService before open() and feed
 * playback states in through report().
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media.MediaBrowserServiceCompat;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.player.audio.PlayerService;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.dravavel.fileall.ui.viewer.ViewerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import app.filelist2.FileListFragment;
import app.files.FileNode;
import app.files.LocalDirectory;
import app.files.factory.NodeFactory;
import app.selection.FileSelection;
import app.player2.PlayerController;
import app.ui.viewer.ImageViewerFragment;
import binding.VideoViewerBinding;
import binding.ViewerBinding;
import com.github.chrisbanes.photoview.PhotoView;
import playback.MusicServiceBridge;
import ui.viewer.VideoViewerFragment;
import viewer.audio.AudioViewerFragment;

/**
 * The viewer as the app opens it: the FILE tab's controller hands the tapped file and the list's files
 * over in Services slot "a1" and starts ViewerActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {
    private File root;
    /**
     * Nodes for open()'s names in the order given; the viewer's pages follow this order.
     */
    private final List<FileNode> files = new ArrayList<>();

    /**
     * Writes the files under the storage root (those the test has not written itself), starts the app and
     * opens the viewer on tapped, as a row tap does.
     */
    ViewerActivity open(String tapped, String... names) throws IOException {
        root = Host.prepare();
        LocalDirectory dir = new LocalDirectory(root, false);
        FileNode current = null;
        for (String name : names) {
            File file = new File(root, name);
            // Files already on disk are kept, so a test can write real content such as an image
            // before open(); new ones get their own name as content, so none is empty.
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(name.getBytes());
                }
            }
            FileNode node = NodeFactory.fromFile(dir, file, false);
            files.add(node);
            // The node named tapped becomes the current one; later names leave it unchanged.
            current = name.equals(tapped) ? node : current;
        }
        // A tapped name missing from names still gets a node, outside the list; with no names at
        // all the selection is empty.
        if (current == null) {
            current = NodeFactory.fromFile(dir, new File(root, tapped), false);
        }
        MainActivity main = Host.start();
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
        FileListFragment tab = fileTab(main.getSupportFragmentManager());
        assertNotNull("the FILE tab", tab);
        tab.getHolder().controller.openViewer(new FileSelection(current, files));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // openViewer only starts the activity, so its intent is checked and then replayed into a
        // built ViewerActivity.
        assertEquals(ViewerActivity.class.getName(), intent.getComponent().getClassName());
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        Host.settle();
        return viewer;
    }

    /**
     * The first FileListFragment among the manager's fragments, or null, which open() turns into a
     * failed assertion.
     */
    static FileListFragment fileTab(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FileListFragment) {
                return (FileListFragment) fragment;
            }
        }
        return null;
    }

    static ViewerFragment viewer(ViewerActivity activity) {
        return (ViewerFragment) activity.getSupportFragmentManager().findFragmentByTag("a1");
    }

    static ViewerBinding binding(ViewerActivity activity) {
        return (ViewerBinding) viewer(activity).requireBinding();
    }

    /**
     * Title and subtitle joined by a space, such as b.txt and 2 / 3 for the second of three files.
     */
    static String title(ViewerActivity activity) {
        Toolbar toolbar = viewer(activity).getToolbar();
        return toolbar.getTitle() + " " + toolbar.getSubtitle();
    }

    static List<String> shown(ViewerActivity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    static void bottomBar(ViewerActivity activity, int item) {
        // Runs a bottom bar menu item as a tap would, then settles.
        binding(activity).bottomAppBar.getMenu().performIdentifierAction(item, 0);
        Host.settle();
    }

    @Test
    public void pagesThroughTheSelectionFromTheTappedFile() throws IOException {
        ViewerActivity activity = open("b.txt", "a.txt", "b.txt", "c.txt");
        // b.txt is index 1 of a, b and c, so the pager sits on item 1, while the subtitle counts
        // from one: 2 / 3.
        assertEquals("b.txt 2 / 3", title(activity));
        assertEquals(1, binding(activity).viewPager.getCurrentItem());
        // The viewer sends volume keys to the music stream.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        // Another file's page: its icon, name and "Open with".
        assertTrue(shown(activity).toString(), shown(activity).contains("b.txt"));
        assertTrue(shown(activity).toString(), shown(activity).contains(activity.getString(R.string.action_open_with)));

        binding(activity).viewPager.setCurrentItem(2);
        Host.settle();
        assertEquals("c.txt 3 / 3", title(activity));
    }

    @Test
    public void anEmptySelectionClosesTheViewer() throws IOException {
        ViewerActivity activity = open("gone.txt");
        // gone.txt is never written and no names are given, so the selection has no pages and the
        // viewer finishes.
        assertTrue(activity.isFinishing());
    }

    static void deleteShown(ViewerActivity activity) {
        // Confirms the latest dialog with its positive button; that dialog must be an AlertDialog.
        bottomBar(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    @Test
    public void deleteConfirmsDropsThePageAndTheLastClosesTheViewer() throws IOException {
        ViewerActivity activity = open("b.txt", "a.txt", "b.txt", "c.txt");
        bottomBar(activity, R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question names the file on the current page.
        assertEquals("Delete b.txt?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(root, "b.txt").exists());
        // The next file takes the deleted page's place.
        assertEquals("c.txt 2 / 2", title(activity));

        // Past the end of the shortened list the viewer goes back to the first page.
        deleteShown(activity);
        assertFalse(new File(root, "c.txt").exists());
        // After c.txt goes, the list is just a.txt and the deleted page's index 1 is past its end,
        // so the viewer falls back to index 0: a.txt 1 / 1.
        assertEquals("a.txt 1 / 1", title(activity));
        assertFalse(activity.isFinishing());

        deleteShown(activity);
        assertFalse(new File(root, "a.txt").exists());
        // Deleting the only file left closes the viewer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomBarSharesOpensWithAndShowsInfo() throws IOException {
        ViewerActivity activity = open("a.txt", "a.txt");
        bottomBar(activity, R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share goes through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        bottomBar(activity, R.id.action_open_with);
        Intent openWith = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, openWith.getAction());
        Intent view = openWith.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(String.valueOf(view.getData()), String.valueOf(view.getData()).endsWith("a.txt"));
        // As the FILE tab's row menu hands it out: a content uri, the file's type, a read grant.
        assertEquals("content", view.getData().getScheme());
        assertEquals("text/plain", view.getType());
        assertTrue(view.getFlags() + "", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The bottom app bar's navigation button starts the info screen.
        navigationButton(binding(activity).bottomAppBar).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
    }

    /**
     * Returns the first ImageButton child, which on a toolbar with a navigation icon is that
     * button; fails the test when there is none.
     */
    static ImageButton navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void aTapGoesImmersiveAndBackLeavesItBeforeTheViewer() throws IOException {
        ViewerActivity activity = open("a.txt", "a.txt");
        ViewerFragment fragment = viewer(activity);
        View page = fragment.getChildFragmentManager().getFragments().get(0).requireView();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a single tap on the page.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        Host.settle();
        assertTrue(fragment.getPlayerViewModel().isImmersive());
        assertEquals(View.GONE, binding(activity).appBarLayout.getVisibility());

        // The first back only leaves immersive mode and keeps the viewer open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        assertFalse(fragment.getPlayerViewModel().isImmersive());
        assertEquals(View.VISIBLE, binding(activity).appBarLayout.getVisibility());
        assertFalse(activity.isFinishing());

        // The top bar's fullscreen, then back: fullscreen goes first, the next back closes.
        fragment.getToolbar().getMenu().performIdentifierAction(R.id.action_open_in_fullscreen, 0);
        Host.settle();
        assertTrue(fragment.getPlayerViewModel().isImmersive());
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        assertFalse(fragment.getPlayerViewModel().isImmersive());
        // The top bar's rotate turns the portrait screen to landscape.
        fragment.getToolbar().getMenu().performIdentifierAction(R.id.action_rotate_screen, 0);
        // The screen is portrait, so rotate requests landscape; the back after it finishes the
        // activity, as no immersive mode is left to leave.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static Fragment page(ViewerFragment fragment, int position) {
        // Page fragments are found by the "f" plus item id tag the pager's adapter gives them, so
        // only a position whose page has been created is found.
        return fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.getPagerAdapter().getItemId(position));
    }

    @Test
    public void imageVideoAndAudioPagesShowAndPlayTheirFiles() throws IOException {
        // Bound first, so the music bridge's media browser connects once the audio page plays.
        PlayerService service = bindPlayerService();
        ViewerActivity activity = open("p.jpg", "p.jpg", "v.mp4", "s.mp3");
        ViewerFragment fragment = viewer(activity);
        ImageViewerFragment image = (ImageViewerFragment) page(fragment, 0);
        assertTrue(image.requireView().findViewById(R.id.imageView) instanceof PhotoView);

        binding(activity).viewPager.setCurrentItem(1);
        Host.settle();
        VideoViewerFragment video = (VideoViewerFragment) page(fragment, 1);
        VideoViewerBinding videoViews = (VideoViewerBinding) video.requireBinding();
        assertEquals(View.VISIBLE, videoViews.previewView.getVisibility());
        assertEquals(View.VISIBLE, videoViews.playSignView.getVisibility());
        PlayerController player = fragment.getViewModel().getPlayerController();
        // The video page shows the controller's player, and the top sheet's play view loads the
        // file on page 1 into it.
        assertSame(player.getPlayer(), videoViews.playerView.getPlayer());
        fragment.topSheetHelper.getPlayView().performClick();
        Host.settle();
        assertSame(files.get(1), player.currentItem);

        binding(activity).viewPager.setCurrentItem(2);
        Host.settle();
        assertTrue(page(fragment, 2) instanceof AudioViewerFragment);
        // The bottom sheet's play view hands the file on page 2 to the music bridge.
        fragment.bottomSheetHelper.getPlayView().performClick();
        Host.settle();
        MusicServiceBridge music = (MusicServiceBridge) fragment.getPlayerViewModel().getPlayer();
        assertSame(files.get(2), music.currentAudio);

        // A playback error of the music service shows a message.
        service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_ERROR, 0L, 0f).build());
        Host.settle();
        assertTrue(shown(activity).toString(), shown(activity).contains(activity.getString(R.string.player_msg_playback_failed)));
    }

    @Test
    public void theImagePageDrawsItsPictureAndZooms() throws IOException {
        root = Host.prepare();
        // Written before open(), which keeps files that already exist, so the page decodes a real
        // 200 by 100 PNG.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", new File(root, "harbour.png"));
        ViewerActivity activity = open("harbour.png", "harbour.png");
        PhotoView photo = page(viewer(activity), 0).requireView().findViewById(R.id.imageView);
        assertNotNull("the picture", photo.getDrawable());
        long now = SystemClock.uptimeMillis();
        // Two taps 100 ms apart at the same point make a double tap, which must leave the photo at
        // a scale of 2.5.
        for (long at : new long[] {now, now + 100}) {
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50f, 50f, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50f, 50f, 0));
        }
        assertEquals(2.5f, photo.getScale(), 0.01f);
    }

    @Test
    public void aPlayingVideoShowsItsPlayerAndAStopBringsThePreviewBack() throws IOException {
        ViewerActivity activity = open("v.mp4", "v.mp4");
        ViewerFragment fragment = viewer(activity);
        VideoViewerBinding views = (VideoViewerBinding) ((VideoViewerFragment) page(fragment, 0)).requireBinding();
        PlayerController player = fragment.getViewModel().getPlayerController();
        fragment.topSheetHelper.getPlayView().performClick();
        // The video player's session reports what its player does (Robolectric's session service
        // drops the controller's commands, so the player never gets the file).
        report(player.session, PlaybackStateCompat.STATE_PLAYING, 0L);
        // Playing shows the player view at full alpha and hides the preview and the play sign.
        assertEquals(1f, views.playerView.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, views.previewView.getVisibility());
        assertEquals(View.INVISIBLE, views.playSignView.getVisibility());

        // Stopping hides the player again at alpha 0 and brings back the preview and the play
        // sign.
        report(player.session, PlaybackStateCompat.STATE_STOPPED, 0L);
        assertEquals(0f, views.playerView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, views.previewView.getVisibility());
        assertEquals(View.VISIBLE, views.playSignView.getVisibility());
    }

    /**
     * Sets the state at the given position with speed 1 and the current time as update time, then
     * settles, so listeners have reacted before the caller checks.
     */
    static void report(MediaSessionCompat session, int state, long position) {
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, position, 1f, SystemClock.elapsedRealtime()).build());
        Host.settle();
    }

    /** What the viewer's controllers send their sessions (Robolectric's session service drops it). */
    @Implements(MediaController.TransportControls.class)
    public static class SentCommands {
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected void play() {
            sent.add("play");
        }

        @Implementation
        protected void pause() {
            sent.add("pause");
        }

        @Implementation
        protected void seekTo(long position) {
            sent.add("seekTo " + position);
        }
    }

    @Test
    @Config(shadows = SentCommands.class)
    public void fastForwardAndRewindSkipInTheFileAndKeepThePlayState() throws IOException {
        PlayerService service = bindPlayerService();
        ViewerActivity activity = open("s.mp3", "s.mp3");
        ViewerFragment fragment = viewer(activity);
        fragment.bottomSheetHelper.getPlayView().performClick();
        Host.settle();
        // Paused at 0:20 (a paused position does not move with the clock): skips, and no play.
        report(service.mediaSession, PlaybackStateCompat.STATE_PAUSED, 20000L);
        // Drops the commands sent while starting playback, so only the two skips are compared.
        SentCommands.sent.clear();
        // The session keeps reporting 20000 because the seeks never reach a player: next seeks 15
        // s ahead, 20000 to 35000, and previous 5 s back, 20000 to 15000.
        fragment.bottomSheetHelper.getNextView().performClick();
        fragment.bottomSheetHelper.getPrevView().performClick();
        assertEquals(Arrays.asList("seekTo 35000", "seekTo 15000"), SentCommands.sent);
    }

    /** The binding the system makes when the music bridge's media browser connects to PlayerService. */
    static PlayerService bindPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the service and registers the binder its onBind gives for the browser-service
        // interface, so a bindService to PlayerService's component is handed that binder.
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }
}
