// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection as app.inputcontent.OnTapListener names it.
package synchronization;

public interface CriticalSection {
    Object execute();
}
