package app.base2;

/**
 * A fragment that hosts an MVP screen (BaseMvpFragment, StorageFragment); a Presenter hands it out
 * through getPresenter.
 */
public interface MvpHost {
}
