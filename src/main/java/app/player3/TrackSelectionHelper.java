/*
 * Tracks which media period ids matter to the player and keeps a timeline for each.
 * findMatchingPeriod picks, from a list of ids, the one that matches the player's current period,
 * ad group and ad index, testing each with isMatchingPeriod. updatePeriods rebuilds
 * mediaPeriodStates from trackSelector, or from selectedTrack, pendingTrack and previousSelection
 * when that list is empty, adding each id through updateWindow, which prefers the new timeline and
 * otherwise keeps the timeline already stored for that id. The fields are public state set by
 * callers, and updatePeriods reads the old mediaPeriodStates before replacing it.
 */
package app.player3;

import com.google.android.gms.internal.ads.al1;

import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListIterator;
import collect.FixedMap;
import collect.FixedMaps;
import events.TimeUnits;
import player.MediaTimeline;
import player.PlayerApi;
import player.PlayerImpl;
import player.TimelinePeriod;
import source.PeriodId;

public final class TrackSelectionHelper {
  // Reusable period passed to timeline lookups.
  public final TimelinePeriod timeline;
  /**
   * When non-empty, the ids in this list decide which periods updatePeriods keeps; it starts as
   * ArrayFixedList.EMPTY.
   */
  public FixedList trackSelector;
  /**
   * selectedTrack, pendingTrack and previousSelection are each considered by updatePeriods; any of
   * them may be null, and updateWindow skips a null id.
   */
  public PeriodId selectedTrack;
  public PeriodId pendingTrack;
  public PeriodId previousSelection;
  // Last known timeline for each tracked period id.
  public FixedMap mediaPeriodStates;

  public TrackSelectionHelper(TimelinePeriod timeline) {
    this.timeline = timeline;
    FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
    this.trackSelector = ArrayFixedList.EMPTY;
    this.mediaPeriodStates = FixedMap.EMPTY;
  }

  /**
   * Returns the first id that matches the player's current period, falling back to
   * {@code oldSelection} when the list is empty, or null when nothing matches.
   */
  public static PeriodId findMatchingPeriod(
          PlayerApi player,
          FixedList allocatedTracks,
          PeriodId oldSelection,
          final TimelinePeriod period) {
    final PlayerImpl playerImpl = (PlayerImpl) player;
    MediaTimeline currentTimeline = playerImpl.getTimeline();
    final int currentPeriodIndex = playerImpl.getPeriodIndex();
    // An empty timeline gives a null uid, which no periodUid equals under the equals contract, so
    // no id can match.
    Object currentPeriodUid = currentTimeline.isEmpty() ? null : currentTimeline.getUid(currentPeriodIndex);
    // While an ad plays or the timeline is empty this is -1; otherwise it is the current period's
    // group index after the position from TimeUnits.convert minus the period offset.
    final int skipAheadPeriodIndex =
            (playerImpl.isPlayingAd() || currentTimeline.isEmpty())
                    ? -1
                    : currentTimeline.getPeriod(currentPeriodIndex, period).groupIndexAfter(TimeUnits.convert(playerImpl.getPosition()) - period.getOffset());
    // The first match in list order wins, and later ids are not checked.
    for (int i = 0; i < allocatedTracks.size(); i++) {
      PeriodId mediaPeriodId = (PeriodId) allocatedTracks.get(i);
      if (isMatchingPeriod(
              mediaPeriodId,
              currentPeriodUid,
              playerImpl.isPlayingAd(),
              playerImpl.getAdGroup(),
              playerImpl.getAdIndex(),
              skipAheadPeriodIndex)) {
        return mediaPeriodId;
      }
    }
    // oldSelection is tried only when the list is empty; a non-empty list with no match returns
    // null even if oldSelection would match.
    if (allocatedTracks.isEmpty()
            && oldSelection != null
            && isMatchingPeriod(
            oldSelection,
            currentPeriodUid,
            playerImpl.isPlayingAd(),
            playerImpl.getAdGroup(),
            playerImpl.getAdIndex(),
            skipAheadPeriodIndex)) {
      return oldSelection;
    }
    return null;
  }

  public static boolean isMatchingPeriod(
          PeriodId mediaPeriodId,
          Object currentPeriodUid,
          boolean playingAd,
          int currentAdGroupIndex,
          int currentAdIndexInAdGroup,
          int skipAheadPeriodIndex) {
    // Ids from another period never match, whatever their ad indices are.
    if (!mediaPeriodId.periodUid.equals(currentPeriodUid)) {
      return false;
    }
    // During an ad, both the group index and the index in the group must match; outside an ad the
    // id needs adGroupIndex -1 and a nextAdGroupIndex equal to skipAheadPeriodIndex. For example,
    // with no ad and skipAheadPeriodIndex 2, an id with adGroupIndex -1 and nextAdGroupIndex 2
    // matches, but one with nextAdGroupIndex 1 does not.
    return (playingAd
            && mediaPeriodId.adGroupIndex == currentAdGroupIndex
            && mediaPeriodId.adIndexInAdGroup == currentAdIndexInAdGroup)
            || (!playingAd && mediaPeriodId.adGroupIndex == -1 && mediaPeriodId.nextAdGroupIndex == skipAheadPeriodIndex);
  }

  /**
   * Rebuilds {@link #mediaPeriodStates} for the tracked period ids against the given timeline.
   */
  public final void updatePeriods(MediaTimeline newTimeline) {
    al1 builder = FixedMaps.builder();
    // With an empty list the three single ids are added, and Util.areEqual skips pendingTrack if
    // it equals selectedTrack and previousSelection if it equals either.
    if (trackSelector.isEmpty()) {
      updateWindow(builder, selectedTrack, newTimeline);
      if (!com.google.android.exoplayer2.util.Util.areEqual(pendingTrack, selectedTrack)) {
        updateWindow(builder, pendingTrack, newTimeline);
      }
      if (!com.google.android.exoplayer2.util.Util.areEqual(previousSelection, selectedTrack)
              && !com.google.android.exoplayer2.util.Util.areEqual(previousSelection, pendingTrack)) {
        updateWindow(builder, previousSelection, newTimeline);
      }
    } else {
      // With a list, every id in it is added, then previousSelection if the list lacks it;
      // selectedTrack and pendingTrack are not consulted on this path.
      for (int i = 0; i < trackSelector.size(); i++) {
        updateWindow(builder, (PeriodId) trackSelector.get(i), newTimeline);
      }
      if (!trackSelector.contains(previousSelection)) {
        updateWindow(builder, previousSelection, newTimeline);
      }
    }
    // Replaced only after every updateWindow call, since updateWindow reads the old map for its
    // fallbacks.
    mediaPeriodStates = builder.e();
  }

  // Uses the new timeline when it contains the period, otherwise the last known one.
  public final void updateWindow(
          al1 builder,
          PeriodId mediaPeriodtrackSelector,
          MediaTimeline trackSelectionsUtil) {
    // Skipping null ids means unset selection fields add nothing.
    if (mediaPeriodtrackSelector == null) {
      return;
    }
    // A result of -1 means the new timeline lacks this period uid.
    int indexInTimeline = trackSelectionsUtil.indexOf(mediaPeriodtrackSelector.periodUid);
    if (indexInTimeline != -1) {
      builder.f(mediaPeriodtrackSelector, trackSelectionsUtil);
    } else {
      // An id found in neither the new timeline nor the old map is left out of the rebuilt map.
      MediaTimeline oldTimeline = (MediaTimeline) mediaPeriodStates.get(mediaPeriodtrackSelector);
      if (oldTimeline != null) {
        builder.f(mediaPeriodtrackSelector, oldTimeline);
      }
    }
  }
}
