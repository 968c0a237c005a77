/*
 * Immutable holder for a single boolean.
 */
package app.media2;

public final class BooleanHolder {
    public final boolean flag;
    public BooleanHolder(final boolean flag) {
        this.flag = flag;
    }
}
