// Stand-in for Play services' scope set (an ArraySet of Scope) as app.models.ModelBuilder names it.
package collections;

import java.util.LinkedHashSet;

public final class ScopeSet extends LinkedHashSet<String> {
}
