package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Common parent for view models; adds nothing beyond ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {
}
