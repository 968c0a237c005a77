// Stand-in for Firebase Installations' FirebaseInstallationsException: a failed installation call.
package com.google.firebase.installations;

/**
 * Holds only a fixed message and no status code, unlike Firebase's exception, which carries a
 * Status that getStatus returns.
 */
public class FirebaseInstallationsException extends Exception {
    public FirebaseInstallationsException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }
}
