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
import android.support.v4.media.session.k_2;
import android.support.v4.media.session.z_2;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media.session.MediaButtonReceiver;

import notifications.ChannelApi;
import notifications.NotificationAction;
import notifications.NotificationBuilder;
import notifications.NotificationManagerWrapper;

import com.dravavel.fileall.R;
import com.dravavel.fileall.player.audio.PlayerService;

import compat.VersionCheck;
import range.Checks;
import style.MediaNotificationStyle;
import support.ViewModelProvider;

/**
 * Builds the now-playing notification and keeps its play, pause and delete intents, created once
 * per service.
 */
public final class NotificationFactory {
    public final Context context;
    public final NotificationManagerWrapper channelManager;
    public final NotificationAction playAction;
    public final NotificationAction pauseAction;
    public final PendingIntent deleteIntent;

    public NotificationFactory(PlayerService context) {
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        this.channelManager = new NotificationManagerWrapper(context);
        this.playAction = new NotificationAction(R.drawable.ic_player_action_play, context.getString(R.string.player_action_play), MediaButtonReceiver.a(4, context));
        this.pauseAction = new NotificationAction(R.drawable.ic_player_action_pause, context.getString(R.string.player_action_pause), MediaButtonReceiver.a(2, context));
        this.deleteIntent = MediaButtonReceiver.a(1, context);
    }

    public final Notification buildNotification(ViewModelProvider mediaSession) {
        NotificationChannel notificationChannel;
        int sdkInt = VersionCheck.sdkInt;
        Context context = this.context;

        // Ensure the notification channel exists for Android O and above
        if (sdkInt >= 26) {
            int apiLevel = Build.VERSION.SDK_INT;
            NotificationManagerWrapper channelManager = this.channelManager;

            // Check if the channel already exists
            if (apiLevel >= Build.VERSION_CODES.O) {
                // Reuses an existing channel so user changes to it are not overwritten; it is
                // created only when missing.
                notificationChannel = ChannelApi.getChannel(channelManager.manager, "com.dravavel.fileall.AUDIO_NOW_PLAYING");
            } else {
                notificationChannel = null;
            }

            boolean channelDoesntExist = (notificationChannel == null);
            if (channelDoesntExist) {
                NotificationChannel newChannel = new NotificationChannel(
                        "com.dravavel.fileall.AUDIO_NOW_PLAYING",
                        context.getString(R.string.notification_channel_audio_now_play_name),
                        NotificationManager.IMPORTANCE_LOW
                );

                newChannel.setDescription(context.getString(R.string.notification_channel_audio_now_play_description));


                // Create the notification channel
                if (apiLevel >= Build.VERSION_CODES.O) {
                    ChannelApi.createChannel(channelManager.manager, newChannel);
                }
            }
        }

        // Get the media controller and media metadata
        ViewModelProvider mediaController = (ViewModelProvider) mediaSession.controller;
        MediaMetadataCompat mediaMetadata = ((k_2) mediaController.impl).p0();
        // Assumes the session has metadata; the caller only builds when p0() is non-null.
        MediaDescriptionCompat mediaDescription = mediaMetadata.b();
        PlaybackStateCompat playbackState = ((k_2) mediaController.impl).A();

        // Build the notification
        NotificationBuilder builder = new NotificationBuilder(context, "com.dravavel.fileall.AUDIO_NOW_PLAYING");
        CharSequence title = mediaDescription.B;
        builder.title = NotificationBuilder.limitText(title);

        CharSequence subtitle = mediaDescription.C;
        builder.text = NotificationBuilder.limitText(subtitle);

        CharSequence description = mediaDescription.D;
        builder.subText = NotificationBuilder.limitText(description);

        // Set the notification icon
        Bitmap bitmap = mediaDescription.E;
        IconCompat iconCompat = null;
        if (bitmap != null) {
            // Resize the bitmap if necessary
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = builder.context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);

                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    double maxScaleWidth = (double) maxWidth / Math.max(1, bitmap.getWidth());
                    double maxScaleHeight = (double) maxHeight / Math.max(1, bitmap.getHeight());
                    double scale = Math.min(maxScaleWidth, maxScaleHeight);

                    int scaledWidth = (int) Math.ceil(bitmap.getWidth() * scale);
                    int scaledHeight = (int) Math.ceil(bitmap.getHeight() * scale);

                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                }
            }

            // Create an IconCompat from the scaled bitmap
            PorterDuff.Mode tintMode = IconCompat.k;
            IconCompat bitmapIcon = new IconCompat(1);
            bitmapIcon.b = bitmap;
            iconCompat = bitmapIcon;
        }

        builder.largeIcon = iconCompat;
        android.app.PendingIntent pendingIntent = ((k_2) mediaController.impl).b();
        builder.contentIntent = pendingIntent;

        // Set the delete intent
        PendingIntent deleteIntent = MediaButtonReceiver.a(1L, context);
        builder.notification.deleteIntent = deleteIntent;

        // Set other notification properties
        builder.visibility = 1;
        builder.notification.icon = R.drawable.ic_notification_audio_playing;

        // Set the mediaStyle
        MediaNotificationStyle mediaStyle = new MediaNotificationStyle();
        mediaStyle.sessionToken = ((z_2) mediaSession.impl).b();
        // Only action 0, the single play or pause action added below, appears in the compact view.
        mediaStyle.compactActions = new int[]{0};

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mediaStyle.showCancelButton = true;
        }

        mediaStyle.cancelIntent = this.deleteIntent;
        builder.setStyle(mediaStyle);

        // Set the appropriate action based on the playback state
        Checks.checkNotNull(playbackState);
        int state = playbackState.A;
        long actions = playbackState.E;

        // State 3 offers pause. Otherwise play appears if bit 4 is set, or if bit 512 is set while
        // in state 2.
        if (state == 3) {
            NotificationAction pauseAction = this.pauseAction;
            if (pauseAction != null) {
                builder.actions.add(pauseAction);
            }
        } else {
            boolean allowPlay = (actions & 4) != 0 || ((actions & 512) != 0 && state == 2);
            if (allowPlay) {
                NotificationAction playAction = this.playAction;
                if (playAction != null) {
                    builder.actions.add(playAction);
                }
            }
        }

        // Build and return the notification
        Notification notification = builder.build();
        Checks.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }
}
