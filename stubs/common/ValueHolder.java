// Stand-in for Firebase datatransport's merged value holder (SQLiteEventStore's metrics window) as
// app.inputcontent.OnTapListener names it: kind and the value it holds.
package common;

public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
