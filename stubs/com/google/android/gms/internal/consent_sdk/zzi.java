// Stand-in for the UMP consent SDK's internal error (zzi): a message and code turned into a FormError.
package com.google.android.gms.internal.consent_sdk;

import consentsdk.FormError;

public final class zzi extends Exception {
    public final int code;

    public zzi(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, getMessage());
    }
}
