package app.base2;

/**
 * A page's lifecycle callbacks as BaseMvpFragment forwards them (created, view created, restored
 * at its pager position); getBindings returns this screen's presenter.
 */
public interface Screen {
    void onCreate();

    void onViewCreated();

    void restore(int position);

    Presenter getBindings();
}
