// Stand-in for Play services' GoogleApiManager (shrunk to pd.e_2): the connections by API key (J).
package pd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {
    public final Map<a_2, q_2> J = new ConcurrentHashMap<>();
}
