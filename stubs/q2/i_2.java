// Stand-in for one of WorkManager's shrunk internals as app.files2.ImageLoader's content-uri trigger check and constraint tracking read it. (Data: its values a)
package q2;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    /** Data's size limit in bytes, as WorkManager's Data.MAX_DATA_BYTES. */
    public static final int MAX_DATA_BYTES = 10 * 1024;
    public final Map a;

    public i_2(Map values) {
        this.a = new HashMap(values);
    }

    /** Throws when the values would not fit WorkManager's data limit. */
    public static void b(i_2 data) {
        // Counts key and value text lengths rather than the serialized bytes WorkManager measures.
        int bytes = 0;
        for (Object entry : data.a.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            bytes += String.valueOf(e.getKey()).length() + String.valueOf(e.getValue()).length();
        }
        if (bytes > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
    }
}
