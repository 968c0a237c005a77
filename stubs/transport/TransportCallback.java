// Stand-in for Firebase datatransport's Function (the backend's request-to-response step) as the merged callback
// app.inputcontent.OnTapListener names it.
package transport;

public interface TransportCallback {
    Object apply(Object input);
}
