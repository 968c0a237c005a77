/*
 * isLengthKnown compares against -1 only, so any other value, zero or another negative included,
 * counts as known.
 */
package app.media2;

/**
 * What TimestampSeeker.open answers: how many bytes can be read from the opened position, or
 * C.LENGTH_UNSET (-1) when the source does not know.
 */
public final class OpenResult {
    public final long length;

    public OpenResult(long length) {
        this.length = length;
    }

    public boolean isLengthKnown() {
        return length != -1;
    }
}
