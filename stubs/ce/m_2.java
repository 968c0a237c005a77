// Stand-in for Play services' result holder (shrunk to ce.m_2): the latest task result (c).
package ce;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
