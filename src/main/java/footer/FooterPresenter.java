/*
 * Created in FooterFragment's field initializer, so the fragment is still being constructed; the
 * PanelController receives this presenter.
 */
package footer;

import panel.PanelController;

/** The footer's presenter with its panel controller (OnTapListener's panel branch). */
public final class FooterPresenter {
    public final FooterFragment fragment;
    public final PanelController controller;

    public FooterPresenter(FooterFragment fragment) {
        this.fragment = fragment;
        this.controller = new PanelController(this);
    }
}
