/*
 * Bundles an InfoActivity with a PresenterHolder that is created here and given this component as
 * its owner.
 */
package info2;

import com.dravavel.fileall.ui.info.InfoActivity;

import presenter.PresenterHolder;

public final class InfoComponent {

    public final InfoActivity activity;
    public final PresenterHolder model;

    public InfoComponent(InfoActivity activity) {
        this.activity = activity;
        this.model = new PresenterHolder(this);
    }
}
