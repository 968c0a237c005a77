package app.state;

import com.dravavel.suite.event.EventChannel;

/**
 * One inbound and one outbound event channel, created per instance.
 */
public final class EventChannels {
    public final EventChannel inbox = new EventChannel();
    public final EventChannel outbox = new EventChannel();
}
