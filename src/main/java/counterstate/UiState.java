package counterstate;

/** What a counter page shows: data is its CountValue (OnTapListener's onEvent reads it). */
public class UiState {
    public final Object data;

    public UiState(Object data) {
        this.data = data;
    }
}
