// Stand-in for Firebase datatransport's Clock: the time source of the event store.
package time;

public interface Clock {
    long getTime();
}
