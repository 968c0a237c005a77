// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus (obfuscated gh.c_2).
package gh;

public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
