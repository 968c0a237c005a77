package app.player2;

import app.player.ViewerFragment;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.k_2;
import android.support.v4.media.session.p_2;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.fileall.player.video.Player$lifecycleObserver$1;

import db.PlaybackPreparer;
import db.QueueNavigator;
import db.SessionConnector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import media.player.MediaConstants;
import media.player.PlayerApi;

import pc.SessionBuilder;
import pc.SessionBuilderConfig;

import playback.MediaControllerCallback;
import playback.PlaybackCommandHandler;
import playback.PlaybackQueueNavigator;

import qc.MediaIds;

import kotlin.Lazy;

import v0.IndexedLambda;

import app.util3.FileUtils;

import app.files.AudioItem;

import app.files2.ViewModelProvider;

import range.Checks;

import xa.PlayerHandle;
import xa.PlayerState;

public final class PlayerController implements PlayerApi {
   public final Context context;
   public AudioItem sessionState;
   public WeakReference selfRef;
   public final Lazy playerLazy;
   public final ViewModelProvider session;
   public final ViewModelProvider controller;
   public final MutableLiveData stateLiveData;
   public final MutableLiveData metadataLiveData;

   /**
    * Throws if the controller yields no transport controls.
    */
   public final p_2 getTransportControls3() {
      p_2 controls = ((k_2)this.controller.mediaSession).c();
      Checks.checkNotNullExpressionValue(controls, "getTransportControls(...)");
      return controls;
   }

   @Override
   public final MutableLiveData getStateLiveData() {
      return this.stateLiveData;
   }

   @Override
   public final MutableLiveData getMetadataLiveData() {
      return this.metadataLiveData;
   }

   @Override
   public final PlaybackStateCompat getPlaybackState() {
      return FileUtils.getPlaybackState(this);
   }

   @Override
   public final MediaMetadataCompat getMetadata() {
      return FileUtils.getMetadata(this);
   }

   @Override
   public final void pause() {
      // Commands are ignored until the player is ready. Pause, stop and seek are silently dropped
      // before that.
      if (((PlayerState)this.getPlayer()).isReady()) {
         this.getTransportControls3().e();
      }

   }

   @Override
   public final void stop() {
      if (((PlayerState)this.getPlayer()).isReady()) {
         this.getTransportControls3().a();
      }

   }

   @Override
   public final void seekTo(long position) {
      if (((PlayerState)this.getPlayer()).isReady()) {
         this.getTransportControls3().f(position);
      }

   }

   public PlayerController(Context context, ViewerFragment lifecycleOwner) {
      Checks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.context = context;
      // Must be set before the first getPlayer call, which happens later in this constructor.
      this.playerLazy = Checks.lazy(new IndexedLambda(10, this));
      ViewModelProvider sessionProvider = new ViewModelProvider(this.context, "FileAll");
      ((android.support.v4.media.session.z_2)sessionProvider.mediaSession).j(null);
      this.session = sessionProvider;
      ViewModelProvider controller = new ViewModelProvider(this.context, this.session);
      controller.registerCallback(new MediaControllerCallback(2, this));
      this.controller = controller;
      MutableLiveData stateData = new MutableLiveData();
      // Observers get an empty, non-null state before any session callback.
      stateData.postValue(MediaConstants.EMPTY_PLAYBACK_STATE);
      this.stateLiveData = stateData;
      MutableLiveData metadataData = new MutableLiveData();
      metadataData.postValue(MediaConstants.EMPTY_METADATA);
      this.metadataLiveData = metadataData;
      SessionConnector connector = new SessionConnector(this.session);
      SessionBuilderConfig builderConfig = new SessionBuilderConfig();
      builderConfig.userAgent = MediaIds.getUserAgent(this.context, "fileall.video.videoPlayer");
      SessionBuilder builder = new SessionBuilder(this.context, builderConfig);
      // This is the first getPlayer call, so it builds the lazy player here.
      PlaybackCommandHandler commandHandler = new PlaybackCommandHandler(this.getPlayer(), builder, 1);
      PlaybackQueueNavigator queueNavigator = new PlaybackQueueNavigator(this.session, 1);
      connector.setPlayer(this.getPlayer());
      PlaybackPreparer preparer = connector.playbackPreparer;
      ArrayList receivers = connector.commandReceivers;
      // Swaps the preparer in the receiver list: the old one is removed and the new one is added
      // once. The state is then invalidated so the session publishes it again.
      if (preparer != commandHandler) {
         if (preparer != null) {
            receivers.remove(preparer);
         }

         connector.playbackPreparer = commandHandler;
         preparer = connector.playbackPreparer;
         if (!receivers.contains(preparer)) {
            connector.commandReceivers.add(preparer);
         }

         connector.invalidatePlaybackState();
      }

      QueueNavigator navigator = connector.queueNavigator;
      // Same swap for the navigator, but no invalidation follows.
      if (navigator != queueNavigator) {
         if (navigator != null) {
            receivers.remove(navigator);
         }

         connector.queueNavigator = queueNavigator;
         navigator = connector.queueNavigator;
         if (!receivers.contains(navigator)) {
            connector.commandReceivers.add(navigator);
         }
      }

      Player$lifecycleObserver$1 observer = new Player$lifecycleObserver$1(this);
      // Registered last, so the observer sees a fully wired session.
      lifecycleOwner.lifecycle.a(observer);
   }

   public final PlayerHandle getPlayer() {
      return (PlayerHandle)this.playerLazy.getValue();
   }
}
