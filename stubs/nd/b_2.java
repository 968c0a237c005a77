// Stand-in for Play services' ConnectionResult (shrunk to nd.b_2): the status code (B; 0 = success).
package nd;

public final class b_2 {
    public final int B;

    public b_2(int code) {
        this.B = code;
    }

    @Override
    public String toString() {
        // Prints only the number, while Play services also prints the status name, resolution and
        // message.
        return "ConnectionResult{statusCode=" + B + "}";
    }
}
