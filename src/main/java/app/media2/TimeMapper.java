/*
 * Maps a time value to a position for TimeSeekMap.
 */
package app.media2;

public interface TimeMapper {
    long positionForTime(final long timeUs);
}
