// Stand-in for kotlinx.coroutines' CoroutineScope as the copied DataStore delegate
// (app.datastore.PreferencesDelegate) names it: the scope the store's work runs in.
package coroutines;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
