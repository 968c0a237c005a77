package app.metadata;

import app.buffers.InputBuffer;

public final class MetadataBuffer extends InputBuffer {

    public long timeUs;

    public MetadataBuffer() {

        super(1);
    }
}
