// Stand-in for Firebase datatransport's CctTransportBackend: the read timeout and the request body encoder.
package backend;

import java.io.IOException;
import java.io.Writer;

public final class HttpBackend {
    /** Writes a request body as JSON. */
    public interface BodyEncoder {
        void encode(Object body, Writer writer) throws IOException;
    }

    public final int readTimeout;
    public final BodyEncoder encoder;

    public HttpBackend(int readTimeout, BodyEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
