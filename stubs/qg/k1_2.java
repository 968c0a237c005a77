// Stand-in for kotlin.collections' list helpers under their shrunk name (qg.k1_2).
package qg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class k1_2 {
    private k1_2() {
    }

    /** A mutable list of the elements. */
    public static ArrayList h(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** The index of the list's last element (-1 when empty). */
    public static int e(List list) {
        return list.size() - 1;
    }
}
