/*
 * Hands out integer ids. acquire returns the head of pool, and when pool is empty it first
 * pre-increments nextId and adds that value.
 */
package app.filetask;

import java.util.ArrayList;
import java.util.Collections;

public final class IdPool {

    public final java.util.ArrayList pool;
    public int nextId;

    public IdPool(int nextId, int mode) {
        if (mode != 1) {
            this.nextId = nextId;
            this.pool = new java.util.ArrayList();
        } else {
            this.pool = new java.util.ArrayList();
            this.nextId = nextId;
        }
    }

    public final int acquire() {
        java.util.ArrayList pool = this.pool;
        if (pool.isEmpty()) {
            // Pre-increment: a pool built with 45057 hands out 45058 first, then 45059.
            pool.add(Integer.valueOf(++this.nextId));
        }
        return ((Number) pool.remove(0)).intValue();
    }

    public final synchronized java.util.List snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(this.pool));
    }
}
