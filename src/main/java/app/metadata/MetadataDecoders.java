/*
 * Holds the shared DefaultPlayerHelper that MetadataRenderer creates its metadata decoders from.
 */
package app.metadata;

import exoplayer.compat.DefaultPlayerHelper;

public interface MetadataDecoders {

    DefaultPlayerHelper decoderFactory = new DefaultPlayerHelper();
}
