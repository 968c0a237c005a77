/*
 * Pairs a placement key with a mutable list of entries that starts empty. Callers fill and drain
 * the list.
 */
package loader;

import java.util.ArrayList;
import java.util.List;

import refs.IdRef;

/**
 * What a slot loads for a placement: the placement as key and the ad configs still to try, in
 * order; loading removes each config as it is tried.
 */
public final class LoaderConfig {
    public final IdRef key;
    public final List entries = new ArrayList();

    public LoaderConfig(IdRef key) {
        this.key = key;
    }
}
