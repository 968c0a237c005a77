// Stand-in for the UMP consent SDK's FormError: an error code and message.
package consentsdk;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
