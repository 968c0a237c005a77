/*
 * Mutable holder of two long bounds; nothing enforces from not exceeding to.
 */
package range;

public final class LongRange {
	public long from, to;
}
