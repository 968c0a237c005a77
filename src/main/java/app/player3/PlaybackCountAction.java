/*
 * Adds a count and an amount to running per-key totals on a PlaybackStats target. Variant 0 only
 * casts the target to EventTarget; any other variant, when the owner has a periodId, builds a key
 * with stats.keys.keyOf(owner.timeline, periodId) and adds amount to stats.amounts and count to
 * stats.counts under that key, treating a missing entry as 0.
 */
package app.player3;

import java.util.HashMap;

import events.ListenerEvent;
import source.PeriodId;

public final class PlaybackCountAction implements ListenerEvent {
    public final int variant;
    public final EventContext owner;
    public final int count;
    public final long amount;

    public PlaybackCountAction(EventContext owner, int count, long amount, long total, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.count = count;
        this.amount = amount;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            default:
                PlaybackStats stats = (PlaybackStats) ((EventTarget) obj);
                stats.getClass();
                PeriodId periodId = this.owner.periodId;
                // Without a periodId no key can be built, so neither map changes.
                if (periodId != null) {
                    String key = stats.keys.keyOf(this.owner.timeline, periodId);
                    HashMap amounts = stats.amounts;
                    Long l = (Long) amounts.get(key);
                    HashMap counts = stats.counts;
                    Long l2 = (Long) counts.get(key);
                    // For example, an existing amount of 500 plus an amount of 200 stores 700;
                    // with no entry yet it stores 200.
                    amounts.put(key, Long.valueOf((l == null ? 0L : l.longValue()) + this.amount));
                    counts.put(key, Long.valueOf((l2 != null ? l2.longValue() : 0L) + this.count));
                    break;
                }
                break;
        }
    }
}
