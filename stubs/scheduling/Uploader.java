// Stand-in for Firebase datatransport's Uploader: the store whose events it sends.
package scheduling;

import store.EventStore;

public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
