/*
 * Creates its presenter once, at construction, and keeps it for the component's lifetime.
 */
package app.details;

/** DetailsFragment's component, read by ClickDispatcher's case 11 for its presenter. */
public final class DetailsComponent {
    public final DetailsPresenter presenter;

    public DetailsComponent(DetailsFragment fragment) {
        this.presenter = new DetailsPresenter(fragment);
    }
}
