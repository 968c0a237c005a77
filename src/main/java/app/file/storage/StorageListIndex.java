/*
 * Event pairing a required StorageList request with its entries, which it accepts only as a
 * LinkedHashMap so insertion order is kept.
 */
package app.file.storage;

import app.usecase.Event;
import range.Checks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StorageListIndex implements Event {
    public final StorageList request;
    public final Map entries;

    public StorageListIndex(StorageList request, LinkedHashMap entries) {
        Checks.checkNotNull(request, "request");

        this.request = request;
        this.entries = entries;
    }
}
