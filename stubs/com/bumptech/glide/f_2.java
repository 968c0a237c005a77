// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (GlideContext: the application context and the experiments h)
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public final class f_2 extends ContextWrapper {
    public final q2.h_2 h;

    public f_2(Context context, q2.h_2 experiments) {
        super(context.getApplicationContext());
        this.h = experiments;
    }
}
