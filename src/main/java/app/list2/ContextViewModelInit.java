/*
 * A no-argument function whose result depends on the index fixed at construction: 0 builds a new
 * AllPresenter for the fragment, and any other value fetches the fragment-scoped
 * SettingsViewModel.
 */
package app.list2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.settings.SettingsViewModel;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelInit extends Lambda implements Function0 {
    public final int index;
    public final AllFragment owner;

    public ContextViewModelInit(final AllFragment allFragment, final int n) {
        super(0);
        this.index = n;
        this.owner = allFragment;
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        final AllFragment owner = this.owner;
        switch (index) {
            case 0: {
                return new AllPresenter(owner);
            }
            default: {
                // ViewModelProvider returns the instance already held in the fragment's store, so
                // repeated calls share one SettingsViewModel.
                return (SettingsViewModel)new ViewModelProvider((ViewModelStoreOwner)owner).get(SettingsViewModel.class);
            }
        }
    }
}
