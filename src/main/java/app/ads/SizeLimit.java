/*
 * Immutable value pairing a maximum width and height, with equality, hashing and string form based
 * on both fields.
 */
package app.ads;

public final class SizeLimit {
    /**
     * Shared default with width 0 and height -1.
     */
    public static final SizeLimit UNSPECIFIED = new SizeLimit(0, -1);
    public final int maxHeight;
    public final int maxWidth;

    public SizeLimit(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeLimit)) {
            return false;
        }
        SizeLimit other = (SizeLimit) o;
        if (this.maxWidth != other.maxWidth) {
            return false;
        }
        return this.maxHeight == other.maxHeight;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual 31 multiplier, so width 10 and height 20 hash to
        // 330; equal limits always hash equally.
        return (this.maxWidth * 31) + this.maxHeight;
    }

    @Override
    public final String toString() {
        return "Extra(maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + ')';
    }
}
