// Stand-in for Firebase Installations' PersistedInstallationEntry (obfuscated gh.a_2): the stored
// installation id (a), its status (b), auth token (c), token lifetime (e) and issue time (f), in
// seconds.
package gh;

public final class a_2 {
    public final String a;
    public final c_2 b;
    public final String c;
    public final long e;
    public final long f;

    public a_2(String fid, c_2 status, String authToken, long expiresInSecs, long tokenCreationEpochInSecs) {
        this.a = fid;
        this.b = status;
        this.c = authToken;
        this.e = expiresInSecs;
        this.f = tokenCreationEpochInSecs;
    }
}
