/*
 * The two placement keys that AdLoaderBuilder compares against to pick a unit pair.
 */
package ads;

import refs.IdRef;

public abstract class AdPlacements {

    public static final IdRef primaryPlacement = new IdRef(100, 0);
    public static final IdRef secondaryPlacement = new IdRef(200, 0);
}
