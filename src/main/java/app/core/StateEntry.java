/*
 * An immutable pair of untyped references; callers cast state and req to the types they expect.
 */
package app.core;

/**
 * A pending cache request (CacheManager): the state its callers watch and the request that fills
 * it, shared by every caller asking for the same key until the answer comes.
 */
public class StateEntry {
    public final Object state;
    public final Object req;

    public StateEntry(Object state, Object req) {
        this.state = state;
        this.req = req;
    }
}
