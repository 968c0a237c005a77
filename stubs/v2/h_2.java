// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (the registry's image header parser list b)
package v2;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final List b = new ArrayList();
}
