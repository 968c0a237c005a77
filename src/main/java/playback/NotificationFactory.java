/*
 * Builds the media-style notification for the audio PlayerService from a session's current
 * metadata and playback state. It creates the low-importance channel on first use on API 26 and
 * above, shrinks large artwork on older systems, and shows one compact action: pause while
 * playing, otherwise play when the session allows it. The play, pause and dismiss intents are
 * media button intents, so taps reach the session as transport commands.
 */
package playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.session.MediaButtonReceiver;


import com.dravavel.fileall.R;
import com.dravavel.fileall.player.audio.PlayerService;

import compat.VersionCheck;
import range.Checks;

public final class NotificationFactory {
    public final Context context;
    /**
     * Used here for the channel and by MediaControllerCallback to post updates under id 40961.
     */
    public final NotificationManagerCompat channelManager;
    public final NotificationCompat.Action playAction;
    public final NotificationCompat.Action pauseAction;
    public final PendingIntent deleteIntent;

    public NotificationFactory(PlayerService context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        this.channelManager = NotificationManagerCompat.from(context);
        // Media button codes 4 and 2 are ACTION_PLAY and ACTION_PAUSE; each intent delivers that
        // key event to the session.
        this.playAction = new NotificationCompat.Action(R.drawable.ic_player_action_play, context.getString(R.string.player_action_play), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 4L));
        this.pauseAction = new NotificationCompat.Action(R.drawable.ic_player_action_pause, context.getString(R.string.player_action_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(context, 2L));
        // 1 is ACTION_STOP, so dismissing the notification stops playback.
        this.deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, 1L);
    }

    /**
     * Needs a session whose controller has both metadata and a playback state; with either missing
     * this throws before anything is built.
     */
    public final Notification buildNotification(MediaSessionCompat mediaSession) {
        NotificationChannel notificationChannel;
        int sdkInt = VersionCheck.sdkInt;
        Context context = this.context;

        // Ensure the notification channel exists for Android O and above
        if (sdkInt >= 26) {
            int apiLevel = Build.VERSION.SDK_INT;
            NotificationManagerCompat channelManager = this.channelManager;

            // Check if the channel already exists
            if (apiLevel >= Build.VERSION_CODES.O) {
                // Creation below runs only when this lookup finds nothing, so the channel is made
                // once and then reused.
                notificationChannel = channelManager.getNotificationChannel("com.dravavel.fileall.AUDIO_NOW_PLAYING");
            } else {
                notificationChannel = null;
            }

            boolean channelDoesntExist = (notificationChannel == null);
            if (channelDoesntExist) {
                // Low importance shows the notification without making a sound.
                NotificationChannel newChannel = new NotificationChannel(
                        "com.dravavel.fileall.AUDIO_NOW_PLAYING",
                        context.getString(R.string.notification_channel_audio_now_play_name),
                        NotificationManager.IMPORTANCE_LOW
                );

                newChannel.setDescription(context.getString(R.string.notification_channel_audio_now_play_description));


                // Create the notification channel
                if (apiLevel >= Build.VERSION_CODES.O) {
                    channelManager.createNotificationChannel(newChannel);
                }
            }
        }

        // Get the media controller and media metadata
        MediaControllerCompat mediaController = mediaSession.getController();
        MediaMetadataCompat mediaMetadata = mediaController.getMetadata();
        // Assumes the session has metadata; the caller only builds when getMetadata() is non-null.
        MediaDescriptionCompat mediaDescription = mediaMetadata.getDescription();
        PlaybackStateCompat playbackState = mediaController.getPlaybackState();

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.dravavel.fileall.AUDIO_NOW_PLAYING");
        CharSequence title = mediaDescription.getTitle();
        builder.setContentTitle(title);

        CharSequence subtitle = mediaDescription.getSubtitle();
        builder.setContentText(subtitle);

        CharSequence description = mediaDescription.getDescription();
        builder.setSubText(description);

        // Set the notification icon
        Bitmap bitmap = mediaDescription.getIconBitmap();
        if (bitmap != null) {
            // Resize the bitmap if necessary
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                // Below API 27 large icons are scaled down to the compat maximum size.
                Resources resources = context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);

                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // The smaller ratio keeps the aspect: a 1024x512 bitmap with a 256x256 limit
                    // gives 0.25 and 0.5, so 0.25 and a 256x128 icon. Math.max(1, ...) prevents
                    // division by zero.
                    double maxScaleWidth = (double) maxWidth / Math.max(1, bitmap.getWidth());
                    double maxScaleHeight = (double) maxHeight / Math.max(1, bitmap.getHeight());
                    double scale = Math.min(maxScaleWidth, maxScaleHeight);

                    // ceil keeps a thin side from becoming zero: a 1000x1 bitmap at scale 0.256
                    // gives height 0.256, rounded up to 1.
                    int scaledWidth = (int) Math.ceil(bitmap.getWidth() * scale);
                    int scaledHeight = (int) Math.ceil(bitmap.getHeight() * scale);

                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                }
            }
        }

        // A null bitmap leaves the notification without a large icon.
        builder.setLargeIcon(bitmap);
        android.app.PendingIntent pendingIntent = mediaController.getSessionActivity();
        builder.setContentIntent(pendingIntent);

        // Set the delete intent
        PendingIntent deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, 1L);
        builder.setDeleteIntent(deleteIntent);

        // Set other notification properties
        builder.setVisibility(1);
        builder.setSmallIcon(R.drawable.ic_notification_audio_playing);

        // Set the mediaStyle
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        // Index 0 is the single play or pause action added below.
        mediaStyle.setShowActionsInCompactView(0);

        // The cancel button is shown only below Lollipop; newer systems dismiss through the delete
        // intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mediaStyle.setShowCancelButton(true);
        }

        mediaStyle.setCancelButtonIntent(this.deleteIntent);
        builder.setStyle(mediaStyle);

        // Set the appropriate action based on the playback state
        Checks.checkNotNull(playbackState);
        int state = playbackState.getState();
        long actions = playbackState.getActions();

        // Only STATE_PLAYING (3) shows pause; buffering goes to the play branch.
        if (state == 3) {
            NotificationCompat.Action pauseAction = this.pauseAction;
            if (pauseAction != null) {
                builder.addAction(pauseAction);
            }
        } else {
            // Play shows when ACTION_PLAY (4) is supported, or ACTION_PLAY_PAUSE (512) while
            // paused (2): actions 516 in state 1 pass through the 4 bit, while actions 512 in
            // state 1 show no action.
            boolean allowPlay = (actions & 4) != 0 || ((actions & 512) != 0 && state == 2);
            if (allowPlay) {
                NotificationCompat.Action playAction = this.playAction;
                if (playAction != null) {
                    builder.addAction(playAction);
                }
            }
        }

        // Build and return the notification
        Notification notification = builder.build();
        Checks.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }
}
