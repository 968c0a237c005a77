/*
 * Turns each run status it receives into the panel's ready state: the panel is ready whenever the
 * status is anything but RUNNING.
 */
package observers;

import panel.PanelController;
import panel.PanelViewModel;
import state.ReadyState;
import status.RunStatus;

/**
 * Kind 10: follows a backup run for the panel (OnTapListener's panel branch); the panel takes a
 * tap again once no run is active.
 */
public final class StateObserver {
    public final PanelViewModel viewModel;
    public final int kind;
    public final PanelController controller;

    public StateObserver(PanelViewModel viewModel, int kind, PanelController controller) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.controller = controller;
    }

    public void onChanged(Object status) {
        // This is a reference comparison, so a null status counts as not running and gives ready.
        // A new ReadyState is set on every call, even when nothing changed.
        viewModel.readyState.setValue(new ReadyState(status != RunStatus.RUNNING));
    }
}
