package app.base2;

/**
 * Visibility callbacks plus a mode setter; getBindings returns this screen's presenter.
 */
public interface Screen {
    void onHide();

    void onShow();

    void setMode(int mode);

    Presenter getBindings();
}
