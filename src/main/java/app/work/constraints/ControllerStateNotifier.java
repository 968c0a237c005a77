/*
 * Turns each tracker value into a ConstraintState using the controller and pushes it to the
 * listener.
 */
package app.work.constraints;

import flow.ConstrainedState;
import flow.ConstraintState;
import flow.UnconstrainedState;

import sink.StateSink;
import sink.StateSinkImpl;

public final class ControllerStateNotifier {

    public final ConstraintController controller;

    public final StateSink listener;

    public final void onValueChanged(Object value) {
        ConstraintState state;

        // A true result yields a ConstrainedState carrying the controller's work limit and false
        // yields the UNCONSTRAINED singleton; the network controllers here return true while their
        // requirement is not satisfied.
        if (controller.isConstraintMet(value)) {
            state = new ConstrainedState(controller.getWorkLimit());
        } else {
            state = UnconstrainedState.UNCONSTRAINED;
        }

        // Requires the listener to be a StateSinkImpl; any other StateSink throws
        // ClassCastException here.
        StateSinkImpl sink = (StateSinkImpl) listener;
        sink.notifyState(state);
    }

    public ControllerStateNotifier(ConstraintController controller, StateSink listener) {
        this.controller = controller;
        this.listener = listener;
    }
}
