package presenter;

/**
 * The saved state of one page a presenter can be attached to (a folder page's FolderListState).
 * A presenter says which kinds it takes through BasePresenter.supportsState.
 */
public interface PresenterState {
}
