/*
 * Holds the footer presenter for the backup panel and has no behaviour of its own.
 */
package panel;

import footer.FooterPresenter;

/** The backup panel's controller (OnTapListener's panel branch goes through it to the footer). */
public final class PanelController {
    public final FooterPresenter presenter;

    public PanelController(FooterPresenter presenter) {
        this.presenter = presenter;
    }
}
