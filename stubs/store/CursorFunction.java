// Stand-in for Firebase datatransport's SQLiteEventStore.Function (a step over a cursor or database) as
// app.inputcontent.OnTapListener names it.
package store;

public interface CursorFunction {
    Object apply(Object input);
}
