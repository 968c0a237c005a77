// Stand-in for an obfuscated Material date picker internal that the merged click code casts to: its
// static flag (read and dropped) and i0, which the copied click code calls and which never returns
// normally (the code after it is an unreachable throw).
package com.google.android.material.datepicker;

public class l_2 {
    public static final int k1 = 0;

    public void i0() {
        throw new IllegalStateException("date picker selection used before it was set");
    }
}
