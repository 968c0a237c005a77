// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package com.bumptech.glide.load.data;

public final class m_2 {
    public final Object arrayPool;

    public m_2(Object arrayPool) {
        this.arrayPool = arrayPool;
    }
}
