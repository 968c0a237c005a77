// Stand-in for an SDK-internal holder (obfuscated internal.measurement.m4_2) that callers use to
// carry a target with an optional kind and name, e.g. a disk cache's context and directory name.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public final int A;
    public final Object B;
    public final Object C;

    public m4_2(Object target) {
        this(target, 0, null);
    }

    public m4_2(Object target, int kind, Object name) {
        this.A = kind;
        this.B = target;
        this.C = name;
    }
}
