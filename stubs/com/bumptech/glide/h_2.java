// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (Registry: each registration is kept in order)
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final v2.h_2 g = new v2.h_2();
    public final List<Object[]> registrations = new ArrayList<>();
    private final List<Object> imageHeaderParsers = new ArrayList<>();

    /** The image header parsers. */
    public List f() {
        // An empty list comes back as is, whereas Glide's Registry throws
        // NoImageHeaderParserException when there are no parsers.
        return imageHeaderParsers;
    }

    /** Adds an image header parser. */
    public void k(Object parser) {
        imageHeaderParsers.add(parser);
    }

    /** Appends a model loader factory for model to data. */
    public void a(Class model, Class data, Object factory) {
        registrations.add(new Object[]{"loader", model, data, factory});
    }

    /** Appends a data encoder. */
    public void b(Class data, Object encoder) {
        registrations.add(new Object[]{"encoder", data, encoder});
    }

    /** Appends a resource encoder. */
    public void c(Class resource, Object encoder) {
        registrations.add(new Object[]{"resourceEncoder", resource, encoder});
    }

    /** Appends a decoder of data to resource in a bucket. */
    public void d(Object decoder, Class data, Class resource, String bucket) {
        registrations.add(new Object[]{"decoder", decoder, data, resource, bucket});
    }

    /** Registers a data rewinder factory. */
    public void i(Object rewinderFactory) {
        registrations.add(new Object[]{"rewinder", rewinderFactory});
    }

    /** Registers a transcoder of resource to transcode. */
    public void j(Class resource, Class transcode, Object transcoder) {
        registrations.add(new Object[]{"transcoder", resource, transcode, transcoder});
    }
}
