// Stand-in for the UMP consent SDK's ConsentRequestParameters and its Builder (the no-argument form).
package request;

public final class RequestParams {
    public boolean tagForUnderAgeOfConsent;

    /** Builder. */
    public RequestParams() {
    }

    /** build() */
    public RequestParams(RequestParams builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
