/*
 * Builds a fresh object on each invoke, chosen by index: an ad slot controller over the owner view
 * model's ad source, a date-time formatter bound to the activity, or the fragment's primary or
 * secondary controller.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Lambda;

import app.ads.slot.AdSlotController;
import app.file2.FilePresenterProvider;
import text.styled.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

public final class LazyProvider extends Lambda implements Function0 {
    public final int index;
    public final BaseFragment owner;

    public LazyProvider(BaseFragment baseFragment, int index) {
        super(0);
        this.index = index;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        BaseFragment baseFragment = this.owner;
        switch (index) {
            case 0:
                return new AdSlotController(((BaseFragment) ((FilePresenterProvider) baseFragment.presenterProvider.getValue()).getOwner()).getViewModel().adSource, ViewWrapperFactory.INSTANCE);
            case 1:
                // requireActivity throws when the fragment is not attached.
                return new DateTimeFormatter(baseFragment.requireActivity());
            case 2:
                return baseFragment.createPrimaryController();
            // Any index other than 0, 1 or 2, including negative ones, yields the secondary
            // controller.
            default:
                return baseFragment.createSecondaryController();
        }
    }
}
