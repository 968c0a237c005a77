// Stand-in for Room's shrunk RoomSQLiteQuery (app.tracker.y_2): a statement and its arguments.
package app.tracker;

public final class y_2 {
    public final String sql;
    public final Object[] arguments;

    private y_2(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new Object[argumentCount];
    }

    /** A query for sql with argumentCount arguments. */
    public static y_2 c(String sql, int argumentCount) {
        // Always builds a new query, unlike Room, which reuses a pooled one of at least that
        // capacity.
        return new y_2(sql, argumentCount);
    }

    /** Releases the query's arguments. */
    public void n() {
        java.util.Arrays.fill(arguments, null);
    }
}
