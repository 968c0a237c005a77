/*
 * Checks ParasiteCreator.obtain with a minimal Parasite and a ParasiteHost that only returns its
 * creator. The first obtain for a key stores the supplied object, and later ones for that key
 * return it and add their host. A host bound to another creator is refused before anything is
 * stored.
 */
package app.parasite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The Services slots hand a selection over through ParasiteCreator.obtain, one object per key. */
public class ParasiteCreatorTest {

    static final class Slot implements Parasite {
        /**
         * Counts release() calls.
         */
        int released;

        @Override
        public void release() {
            released++;
        }
    }

    static final class Host implements ParasiteHost {
        final ParasiteCreator creator;

        Host(ParasiteCreator creator) {
            this.creator = creator;
        }

        @Override
        public ParasiteCreator getHost() {
            return creator;
        }
    }

    @Test
    public void obtainStoresTheObjectAndReturnsItAgainForTheSameKey() {
        ParasiteCreator creator = new ParasiteCreator() { };
        Slot first = new Slot();
        Host sender = new Host(creator);
        Host receiver = new Host(creator);

        assertSame(first, creator.obtain("a1", sender, () -> first));
        // The supplier is not used here, because a1 already holds first.
        assertSame(first, creator.obtain("a1", receiver, Slot::new));

        ParasiteHandle handle = creator.parasites.get("a1");
        // Both hosts are recorded on the key's handle, and each host gets its own wrapper whose
        // items list that handle.
        assertEquals(2, handle.hosts.size());
        assertEquals(2, creator.hostWrappers.size());
        assertSame(handle, creator.hostWrappers.get(receiver).items.get(0));
    }

    @Test
    public void obtainRefusesAHostOfAnotherCreator() {
        ParasiteCreator creator = new ParasiteCreator() { };
        Host stranger = new Host(new ParasiteCreator() { });
        try {
            creator.obtain("a1", stranger, Slot::new);
            fail("a host of another creator was accepted");
        } catch (IllegalStateException expected) {
            // The refusal leaves the creator's parasite map empty.
            assertEquals(0, creator.parasites.size());
        }
    }
}
