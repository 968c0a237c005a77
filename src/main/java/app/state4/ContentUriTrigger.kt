/*
 * Pairs a content URI with a flag for whether its descendants count, and gives the pair value
 * equality over both fields.
 */
package app.state4

import android.net.Uri

class ContentUriTrigger (
    val descendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only an object of exactly the same class can be equal, so a subclass instance never
        // equals this one.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ContentUriTrigger
        if (uri != other.uri) {
            return false
        }
        if (descendants != other.descendants) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Combines the uri hash and then the flag with the usual 31 multiplier, so it covers the
        // same two fields that equals compares.
        result = result * 31 + descendants.hashCode()
        return result
    }
}
