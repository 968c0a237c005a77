package sink;

import flow.ConstraintState;
import flow.UnconstrainedState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A StateSink whose latest state collectors read from states (conflated, as the channel was). */
public final class StateSinkImpl implements StateSink {
    /**
     * Starts at UNCONSTRAINED, so a collector always gets a value before any state is sent.
     */
    public final MutableStateFlow<ConstraintState> states = StateFlowKt.MutableStateFlow(UnconstrainedState.UNCONSTRAINED);

    /**
     * StateFlow keeps only the latest value and ignores one equal to the current value, so
     * collectors may miss states that change quickly.
     */
    public void notifyState(ConstraintState state) {
        states.setValue(state);
    }
}
