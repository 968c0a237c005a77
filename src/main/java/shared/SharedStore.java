/*
 * Holds three separate event buses, one per consent signal. A post on one bus reaches only that
 * bus's subscribers, so the ads manager has to subscribe to each.
 */
package shared;

import com.dravavel.suite.event.EventBus;

/**
 * The consent outcome shared between the consent manager, which posts it, and the ads manager,
 * which subscribes: the full config (canRequestAds), then changes to limited ads (personalized)
 * and to whether ads may be requested (formAvailable) after the consent form.
 */
public final class SharedStore {
    public final EventBus canRequestAds = new EventBus();
    public final EventBus personalized = new EventBus();
    public final EventBus formAvailable = new EventBus();
}
