// Stands in for the lifecycle library's internal view model that a factory creates to retain
// state across configuration changes (lifecycle 2.5's SavedStateHandlesVM; not in the served 2.3.1).
package retained;

import androidx.lifecycle.ViewModel;

public class RetainedViewModel extends ViewModel {
}
