// Stand-in for Kotlin's KProperty as the copied DataStore delegate (app.datastore.PreferencesDelegate)
// names it: the delegated property.
package reflect;

import kotlin.reflect.KProperty;

public interface PropertyInfo extends KProperty<Object> {
}
