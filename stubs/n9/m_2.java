// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (ResourceDecoder: what the bitmap decoders are)
package n9;

/**
 * No methods here, while Glide's ResourceDecoder declares handles and decode.
 */
public interface m_2 {
}
