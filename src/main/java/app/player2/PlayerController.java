/*
 * Wraps an ExoPlayer in a media session and exposes it through transport controls and two LiveData
 * streams. The player comes from a Lazy, which the constructor forces when it wires the connector.
 * The constructor builds a session with no media button receiver and a controller whose
 * MediaControllerCallback receives this object. It seeds the state and metadata LiveData with
 * empty values. A MediaSessionConnector then ties the session to the player, using a command
 * handler built on an HTTP-capable data source factory and a queue navigator. Finally a lifecycle
 * observer is registered on the given owner. Commands go to the controller's transport controls,
 * while the player itself is only consulted for guard checks.
 */
package app.player2;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.fileall.player.video.Player$lifecycleObserver$1;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import media.player.MediaConstants;
import media.player.PlayerApi;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import playback.MediaControllerCallback;
import playback.PlaybackCommandHandler;
import playback.PlaybackQueueNavigator;

import com.google.android.exoplayer2.util.Util;

import kotlin.Lazy;

import v0.IndexedLambda;


import app.files.AudioItem;


import range.Checks;


public final class PlayerController implements PlayerApi, media.player.MediaSessionPlayer {
   public final Context context;
   public AudioItem currentItem;
   public WeakReference<com.google.android.exoplayer2.ui.StyledPlayerView> viewReference;
   public final Lazy playerLazy;
   public final MediaSessionCompat session;
   public final MediaControllerCompat controller;
   public final MutableLiveData stateLiveData;
   public final MutableLiveData metadataLiveData;

   /**
    * Every transport command passes through here; the not-null check throws if the controller
    * returns no transport controls.
    */
   public final MediaControllerCompat.TransportControls getTransport() {
      MediaControllerCompat.TransportControls controls = this.controller.getTransportControls();
      Checks.checkNotNullExpressionValue(controls, "getTransportControls(...)");
      return controls;
   }

   /** The player controls' view of the session: metadata (as MusicServiceBridge names it). */
   @Override
   public final MutableLiveData getCurrentQueue() {
      return this.metadataLiveData;
   }

   /** The player controls' view of the session: playback state (as MusicServiceBridge names it). */
   @Override
   public final MutableLiveData getQueueTitle() {
      return this.stateLiveData;
   }

   @Override
   public final void play() {
      getTransport().play();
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
      // The seeded values are posted, not set, so getValue can still return null just after
      // construction. The empty constants cover that gap.
      PlaybackStateCompat state = (PlaybackStateCompat) this.stateLiveData.getValue();
      return state != null ? state : MediaConstants.EMPTY_PLAYBACK_STATE;
   }

   @Override
   public final MediaMetadataCompat getMetadata() {
      MediaMetadataCompat metadata = (MediaMetadataCompat) this.metadataLiveData.getValue();
      return metadata != null ? metadata : MediaConstants.EMPTY_METADATA;
   }

   @Override
   public final void pause() {
      // In STATE_IDLE nothing is prepared, so the pause is skipped rather than sent to the
      // session.
      if (((Player)this.getPlayer()).getPlaybackState() != Player.STATE_IDLE) {
         this.getTransport().pause();
      }

   }

   @Override
   public final void stop() {
      // Like pause, stop is ignored while the player is idle.
      if (((Player)this.getPlayer()).getPlaybackState() != Player.STATE_IDLE) {
         this.getTransport().stop();
      }

   }

   @Override
   public final void seekTo(long position) {
      // A seek on an item that cannot be sought is silently dropped.
      if (((Player)this.getPlayer()).isCurrentMediaItemSeekable()) {
         this.getTransport().seekTo(position);
      }

   }

   public PlayerController(Context context, LifecycleOwner lifecycleOwner) {
      Checks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.context = context;
      // The player is created by this lambda on the first getValue. Each later call returns the
      // same instance.
      this.playerLazy = Checks.lazy(new IndexedLambda(10, this));
      MediaSessionCompat sessionProvider = new MediaSessionCompat(this.context, "FileAll");
      // Passing null leaves the session with no pending intent for media buttons.
      sessionProvider.setMediaButtonReceiver(null);
      this.session = sessionProvider;
      MediaControllerCompat controller = new MediaControllerCompat(this.context, this.session);
      controller.registerCallback(new MediaControllerCallback(2, this));
      this.controller = controller;
      MutableLiveData stateData = new MutableLiveData();
      // postValue can run off the main thread, but the value lands only later on the main thread.
      stateData.postValue(MediaConstants.EMPTY_PLAYBACK_STATE);
      this.stateLiveData = stateData;
      MutableLiveData metadataData = new MutableLiveData();
      metadataData.postValue(MediaConstants.EMPTY_METADATA);
      this.metadataLiveData = metadataData;
      MediaSessionConnector connector = new MediaSessionConnector(this.session);
      DefaultHttpDataSource.Factory builderConfig = new DefaultHttpDataSource.Factory();
      // The user agent is built from the context and the given application string, and is sent on
      // HTTP requests made through this factory.
      builderConfig.setUserAgent(Util.getUserAgent(this.context, "fileall.video.videoPlayer"));
      DefaultDataSource.Factory builder = new DefaultDataSource.Factory(this.context, builderConfig);
      PlaybackCommandHandler commandHandler = new PlaybackCommandHandler(this.getPlayer(), builder, 1);
      PlaybackQueueNavigator queueNavigator = new PlaybackQueueNavigator(this.session, 1);
      // getPlayer here forces the Lazy, so the player exists once the constructor returns.
      connector.setPlayer(this.getPlayer());
      // The connector swaps in the new prepare and queue handlers: it drops the old one from its
      // command receivers, and only a change of prepare handler republishes the playback state.
      connector.setPlaybackPreparer(commandHandler);
      connector.setQueueNavigator(queueNavigator);

      Player$lifecycleObserver$1 observer = new Player$lifecycleObserver$1(this);
      // The observer holds this controller and receives the owner's lifecycle events from here on.
      lifecycleOwner.getLifecycle().addObserver(observer);
   }

   /**
    * The Lazy value is cast to ExoPlayer, so the lambda must produce one.
    */
   public final ExoPlayer getPlayer() {
      return (ExoPlayer)this.playerLazy.getValue();
   }
}
