/*
 * A Fragment whose Host makes the CounterViewModel lazily. uiState is a Lazy that caches nothing:
 * every getValue fetches counterState's value through that view model.
 */
package counter;

import androidx.fragment.app.Fragment;

import app.ui.state.CounterViewModel;
import kotlin.Lazy;
import range.Checks;

/**
 * A counter page: OnTapListener's onEvent (a tap on its count) reads the shown state and the
 * host's view model.
 */
public class CounterFragment extends Fragment {
    public final Host host = new Host();

    /** The shown state: the view model's current counter state, read anew on each access. */
    public final Lazy uiState = new Lazy() {
        @Override
        public Object getValue() {
            return ((CounterViewModel) host.viewModel.getValue()).counterState.getValue();
        }

        @Override
        public boolean isInitialized() {
            // This is always true, so code that tests isInitialized never waits; even the first
            // getValue builds the view model through Host.
            return true;
        }
    };

    /** What the page lives in: the counter view model, made on first use. */
    public static final class Host {
        public final Lazy viewModel;

        Host() {
            viewModel = Checks.lazy(CounterViewModel::new);
        }
    }
}
