package presenter;

import info2.InfoComponent;

import range.Checks;

/**
 * Holds one InfoComponent, checked at construction and fixed for the holder's life.
 */
public final class PresenterHolder {
    public final InfoComponent presenter;

    public PresenterHolder(InfoComponent mvp) {
        Checks.checkParameter(mvp, "mvp");
        this.presenter = mvp;
    }
}
