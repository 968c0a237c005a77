/*
 * Four NodeMap caches kept for one slot. They are created empty with the model, and clearCaches
 * empties all four together, leaving the slot unchanged.
 */
package app.state2;


import app.constants.Slot;
import app.selnelix.NodeMap;
import range.Checks;

public final class CacheViewModel implements app.category.model.Category {
    /** The slot (media library) these caches belong to. */
    public final Slot slot;
    public final NodeMap firstCache;
    public final NodeMap secondCache;
    public final NodeMap thirdCache;
    public final NodeMap fourthCache;

    public CacheViewModel(Slot slot) {
        Checks.checkParameter(slot, "id");
        this.slot = slot;
        this.firstCache = new NodeMap();
        this.secondCache = new NodeMap();
        this.thirdCache = new NodeMap();
        this.fourthCache = new NodeMap();
    }

    /**
     * The maps are cleared in place rather than replaced, so code holding a reference to one of
     * them sees it emptied.
     */
    public final void clearCaches() {
        this.firstCache.clear();
        this.secondCache.clear();
        this.thirdCache.clear();
        this.fourthCache.clear();
    }
}
