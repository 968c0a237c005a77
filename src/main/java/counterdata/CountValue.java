/*
 * Immutable int holder; a changed count needs a new instance.
 */
package counterdata;

/** The count a counter page shows, the data of its UiState (OnTapListener's onEvent adds one). */
public final class CountValue {
    public final int count;

    public CountValue(int count) {
        this.count = count;
    }
}
