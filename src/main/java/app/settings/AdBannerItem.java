/*
 * Menu row that carries the ad Slot it was constructed with.
 */
package app.settings;

import app.constants.Slot;

public final class AdBannerItem extends MenuItem2 {
    public final Slot adSlot;

    public AdBannerItem(Slot slot) {
        this.adSlot = slot;
    }
}
