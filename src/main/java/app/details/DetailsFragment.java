/*
 * Builds its component during field initialisation, passing this before the fragment's constructor
 * finishes. getComponent returns it as Object, so callers cast.
 */
package app.details;

import androidx.fragment.app.Fragment;

/**
 * A details page whose close button ClickDispatcher's case 11 serves (nothing opens it yet): the
 * click reaches its component's presenter.
 */
public class DetailsFragment extends Fragment {
    public static final int STABILITY = 0;

    private final DetailsComponent component = new DetailsComponent(this);

    public Object getComponent() {
        return component;
    }
}
