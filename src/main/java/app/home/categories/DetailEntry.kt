/*
 * Holds an image's node, its metadata seeded from media.meta, and display texts built from that
 * metadata.
 */
package app.home.categories

import app.files.ImageInfoHolder
import filemeta.Metadata

/**
 * An image row's entry: its media node, the metadata loaded for it and the texts built from it
 * (ChangeHandler kind 9 reads it).
 */
class DetailEntry(val media: ImageInfoHolder) {
    var info: Metadata? = media.meta
    var sizeText: String? = null
    var details: String? = null

    /** Rebuilds the details line ("..." until the metadata is known). */
    fun update() {
        if (details == null) {
            // Runs only while details is null; setting details back to null lets the next update
            // read info again.
            details = info?.describe() ?: "..."
        }
    }
}
