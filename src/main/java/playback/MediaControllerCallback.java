/*
 * Forwards session changes from a MediaControllerCompat to its owner. For the live-data owners, a
 * null state or null metadata is replaced by the empty constants, so observers never receive null.
 * For the service owner, every state or metadata change goes through updateNotification, which
 * keeps the notification, foreground status and noisy-audio receiver consistent with the current
 * session.
 */
package playback;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.fileall.player.audio.PlayerService;

import androidx.core.content.ContextCompat;
import compat.VersionCheck;
import media.player.PlayerApi;
import media.player.MediaConstants;
import androidx.core.app.ServiceCompat;
import range.Checks;

/**
 * Shared session callback whose behaviour depends on type: 0 feeds PlaybackController live data, 1
 * drives the PlayerService notification and foreground state, anything else feeds
 * the video PlayerApi (app.player2.PlayerController).
 */
public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    public final int type; // Define o dono: 0=PlaybackController, 1=PlayerService, outro=PlayerApi (PlayerController)
    /**
     * Cast according to type on each callback, so a type that does not match the owner throws
     * ClassCastException on the first event.
     */
    public final Object owner;

    public MediaControllerCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        PlaybackStateCompat safeState;
        switch (this.type) {
            case 0: {
                MutableLiveData stateData = (MutableLiveData) ((PlaybackController) this.owner).playbackState;

                safeState = playbackStateCompat;
                if (playbackStateCompat == null) {
                    safeState = MediaConstants.EMPTY_PLAYBACK_STATE;
                }
                // postValue works from any thread; if several values are posted before the main
                // thread runs, observers see only the last.
                stateData.postValue(safeState);
                return;
            }
            case 1:
                // A null state leaves the notification and foreground status unchanged.
                if (playbackStateCompat != null) {
                    updateNotification(playbackStateCompat);
                }
                return;
            default: {
                MutableLiveData stateData = ((PlayerApi) this.owner).getStateLiveData();
                safeState = playbackStateCompat;
                if (playbackStateCompat == null) {
                    safeState = MediaConstants.EMPTY_PLAYBACK_STATE;
                }
                stateData.postValue(safeState);
                return;
            }
        }
    }

    /**
     * Brings notification, foreground status and noisy receiver in line with one playback state.
     * Metadata is read from the service's own controller, not from this callback, so the
     * notification reflects what the session holds at this moment.
     */
    public final void updateNotification(PlaybackStateCompat state) {
        PlayerService service = (PlayerService) this.owner;

        MediaControllerCompat controller = service.mediaController;

        // Verifica se o metadado é nulo ou se o estado é 0 (Nenhum)
        boolean shouldShowNotification = controller.getMetadata() != null;
        if (state.getState() == 0) { // 0 é o estado "None"
            shouldShowNotification = false;
        }

        Notification notification = null;
        if (shouldShowNotification) {
            NotificationFactory factory = service.getPlayerHelper();
            notification = factory.buildNotification(service.mediaSession);
        }

        // 3 is STATE_PLAYING and 6 STATE_BUFFERING; every other state, paused included, takes the
        // not-playing branch.
        boolean isPlaying = state.getState() == 3 || state.getState() == 6;

        if (!isPlaying) {
            // Unregistered while not playing; the registered flag prevents unregistering a
            // receiver twice.
            MediaNoisyReceiver noisyReceiver = (MediaNoisyReceiver) service.notificationHelper.getValue();
            if (noisyReceiver.registered) {
                noisyReceiver.context.unregisterReceiver(noisyReceiver);
                noisyReceiver.registered = false;
            }

            // Only a foreground service changes here; a background one keeps its state and
            // notification untouched.
            if (service.isForeground) {
                // For any state but paused (2), flag 1 (STOP_FOREGROUND_REMOVE) removes the
                // notification; on pause flag 2 (STOP_FOREGROUND_DETACH) leaves it showing so the
                // user can resume from it.
                if (state.getState() != 2) {
                    if (service.isForeground) {
                        int apiLevel = VersionCheck.sdkInt;
                        ServiceCompat.stopForeground(service, 1);
                        service.isForeground = false;
                    }
                } else if (service.isForeground) {
                    int apiLevel = VersionCheck.sdkInt;
                    ServiceCompat.stopForeground(service, 2);
                    service.isForeground = false;
                }

                // STATE_NONE or STATE_STOPPED end the service itself; a paused service stays
                // alive.
                if (state.getState() == 0 || state.getState() == 1) {
                    service.stopSelf();
                }

                // Posting under the same id 40961 updates the notification in place, for example
                // swapping the pause action for play.
                if (notification != null) {
                    service.getPlayerHelper().channelManager.notify(40961, notification);
                } else {
                    NotificationFactory factory = service.getPlayerHelper();
                    Checks.checkNotNullParameter((Context) service, "service");
                    int apiLevel = VersionCheck.sdkInt;
                    ServiceCompat.stopForeground(service, 1);
                }
            }
            return;
        }

        // Playing path: the receiver is registered once, so unplugging headphones pauses the
        // session.
        MediaNoisyReceiver noisyReceiver = (MediaNoisyReceiver) service.notificationHelper.getValue();
        if (!noisyReceiver.registered) {
            IntentFilter intentFilter = noisyReceiver.intentFilter;
            noisyReceiver.context.registerReceiver(noisyReceiver, intentFilter);
            noisyReceiver.registered = true;
        }

        if (notification != null) {
            service.getPlayerHelper().channelManager.notify(40961, notification);

            // The service is started before startForeground so it outlives unbinding; on API 26+
            // startForegroundService requires the startForeground call that follows.
            if (!service.isForeground) {
                Context applicationContext = service.getApplicationContext();
                Intent intent = new Intent(service.getApplicationContext(), PlayerService.class);

                                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 26) {
                    ContextCompat.startForegroundService(applicationContext, intent);
                } else {
                    applicationContext.startService(intent);
                }

                NotificationFactory factory = service.getPlayerHelper();
                service.startForeground(40961, notification);
                service.isForeground = true;
            }
        }
    }

    @Override
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        switch (this.type) {
            case 0: {
                MutableLiveData stateData = (MutableLiveData) ((PlaybackController) this.owner).metadataState;
                MediaMetadataCompat safeMetadata = mediaMetadataCompat;
                if (mediaMetadataCompat == null) {
                    safeMetadata = MediaConstants.EMPTY_METADATA;
                }
                stateData.postValue(safeMetadata);
                return;
            }
            // The new metadata is not used directly; the current state is replayed through
            // updateNotification, which rereads metadata from the session.
            case 1: {
                MediaControllerCompat controller = ((PlayerService) this.owner).mediaController;
                PlaybackStateCompat currentState = controller.getPlaybackState();
                // Without a playback state nothing is decided, so the notification stays as it is.
                if (currentState != null) {
                    updateNotification(currentState);
                    return;
                }
                return;
            }
            default: {
                MutableLiveData stateData = ((PlayerApi) this.owner).getMetadataLiveData();
                MediaMetadataCompat safeMetadata = mediaMetadataCompat;
                if (mediaMetadataCompat == null) {
                    safeMetadata = MediaConstants.EMPTY_METADATA;
                }
                stateData.postValue(safeMetadata);
                return;
            }
        }
    }
}
