/*
 * Holds the event buses that file operations post on. filterEvents is the very same object as
 * deleteBus, so subscribers of either see every delete.
 */
package app.injection;

import com.dravavel.suite.event.EventBus;

/**
 * The file operations' buses (AppEvents.getBus): deletes (a ParentedFile, which FileRepository
 * drops from its storage maps) and copies to another storage (a TransferRequest).
 */
public final class FileBus {
    public final EventBus deleteBus = new EventBus();
    public final EventBus transferBus = new EventBus();
    /** deleteBus, as the home folder lists (AppEvents.getFilterGroup) read it. */
    public final EventBus filterEvents = deleteBus;
}
