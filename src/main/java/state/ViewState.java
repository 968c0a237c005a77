package state;

/** A backup panel's view state, the value of PanelViewModel.readyState (OnTapListener's panel branch). */
public interface ViewState {
}
