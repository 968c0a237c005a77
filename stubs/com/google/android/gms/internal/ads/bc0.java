// Stand-in for the Google Mobile Ads SDK's query-info callback (obfuscated internal.ads.bc0): keeps
// the outcome reported for each request id.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

import tc.g_2;
import tc.j_2;

public final class bc0 {
    public final Map<String, Object> outcomes = new LinkedHashMap<>();

    /** The error as the text the callback reports. */
    public static String k5(j_2 error) {
        return error.a + ": " + error.b;
    }

    /** onFailure */
    public void l5(String error, String requestId) {
        outcomes.put(requestId, error);
    }

    /** onSuccess */
    public void g5(g_2 ad, String unitId, String requestId) {
        outcomes.put(requestId, ad);
    }
}
