// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (Glide: its bitmap pool A, context C, array pool D)
package com.bumptech.glide;

public final class b_2 {
    public final q9.d_2 A;
    public final f_2 C;
    public final q9.h_2 D;

    public b_2(q9.d_2 A, f_2 C, q9.h_2 D) {
        this.A = A;
        this.C = C;
        this.D = D;
    }
}
