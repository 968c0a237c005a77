// Stand-in for an SDK-internal unchecked exception (obfuscated internal.ads.q01) thrown for an
// operation that is not supported.
package com.google.android.gms.internal.ads;

public class q01 extends UnsupportedOperationException {
    public q01(String message) {
        super(message);
    }
}
