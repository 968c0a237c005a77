/*
 * Checks that an IdPool built with a seed hands out ids counting up from one above that seed.
 */
package app.filetask;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Progress notifications take their ids from an IdPool: each task gets the next free id. */
public class IdPoolTest {

    @Test
    public void handsOutIdsAfterTheSeedInOrder() {
        IdPool pool = new IdPool(45057, 0);

        assertEquals(45058, pool.acquire());
        assertEquals(45059, pool.acquire());
        // After two acquires, the snapshot is still empty.
        assertEquals(0, pool.snapshot().size());
    }
}
