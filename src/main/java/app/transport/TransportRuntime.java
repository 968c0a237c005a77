/*
 * Bundles the executor, storage, sender, event store and clock that event scheduling works with,
 * each fixed at construction.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.clock.Clock;
import app.eventstore.EventStore;
import app.scanner.Scanner;
import app.sender.Sender;
import app.storage.Storage;

public final class TransportRuntime implements EventScheduler {

    /**
     * The logger is named after Scanner's class rather than this one.
     */
    public static final Logger logger = Logger.getLogger(Scanner.class.getName());
    public final Executor executor;

    public final Clock clock;
    public final Sender sender;

    public final Storage storage;
    public final EventStore eventStore;

    public TransportRuntime(Executor executor, Storage storage, Sender sender, EventStore eventStore, Clock clock)
    {
        this.executor = executor;
        this.storage = storage;
        this.sender = sender;
        this.eventStore = eventStore;
        this.clock = clock;
    }

}
