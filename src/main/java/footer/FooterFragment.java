/*
 * The fragment owns its FooterPresenter from construction, and that presenter builds a
 * PanelController.
 */
package footer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import panel.PanelViewModel;

/**
 * A page footer with the backup panel: OnTapListener's panel branch (its default perform kind)
 * reads its presenter and view model, and observes the backup with it as owner.
 */
public class FooterFragment extends Fragment {
    public static final int initialFlag = 0;

    private final FooterPresenter presenter = new FooterPresenter(this);

    public FooterPresenter getPresenter() {
        return presenter;
    }

    public PanelViewModel getViewModel() {
        // Each call builds a new provider, but models are kept in this fragment's store, so every
        // call returns the same PanelViewModel; the fragment must be attached.
        return new ViewModelProvider(this).get(PanelViewModel.class);
    }
}
