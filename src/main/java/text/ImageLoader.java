/*
 * Turns a stored media title into the text a row shows.
 */
package text;

/**
 * Text helpers of the media rows (file.list.VideoFileItem).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * A media title as a row shows it: the metadata readers store "None" when the file has no
     * embedded title, and that shows as an empty line.
     */
    public static String format(String title) {
        // Null and the "None" marker both give an empty string. Any other title is trimmed, so "
        // Song " shows as "Song".
        return title == null || "None".equals(title) ? "" : title.trim();
    }
}
