/*
 * Pairs an account name with its token; isSignedIn is true only when both are present, and if
 * either is null the account counts as signed out.
 */
package auth;

/** The backup account's sign-in (OnTapListener's panel branch hands it to the login request). */
public final class Credentials {
    public final String account;
    public final String token;

    public Credentials(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public boolean isSignedIn() {
        return account != null && token != null;
    }
}
