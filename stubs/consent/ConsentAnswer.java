// Stand-in for the UMP consent server's answer: offline it is local. By default consent is not
// required and no form is available; a test may set another answer in ConsentBackend.answer.
package consent;

import consentsdk.FormError;

public final class ConsentAnswer {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public final int status;
    public final boolean formAvailable;
    public final boolean personalized;
    /** When set, the request fails with this error and the stored status stays as it was. */
    public final FormError error;

    public ConsentAnswer(int status, boolean formAvailable, boolean personalized, FormError error) {
        this.status = status;
        this.formAvailable = formAvailable;
        this.personalized = personalized;
        this.error = error;
    }

    public static ConsentAnswer notRequired() {
        return new ConsentAnswer(NOT_REQUIRED, false, true, null);
    }
}
