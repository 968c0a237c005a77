/*
 * Base list item that stamps each new instance with a serial taken from a shared counter.
 */
package app.base2;

import util.task.Mp4DurationParser;

public abstract class ListItem implements app.list.ListItem {
    public static final Mp4DurationParser idSource = new Mp4DurationParser();
    public abstract String describe();
    public final long serial = ++idSource.durationMs;
}
