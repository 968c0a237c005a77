/*
 * Holds one audio row's media node and the Link info shown for it; the info starts from the node's
 * link at construction.
 */
package app.filelist

import app.files.Linkable
import filemeta.Link

/**
 * An audio row's entry: its media node, the info loaded for it and the texts built from that info
 * (ChangeHandler kinds 7 and 8 read it).
 */
class AudioEntry(val media: Linkable) {
    var info: Link? = media.link
    var sizeText: String? = null
    var details: String? = null

    /** Stores newer info; true when it changed what the row shows. */
    fun applyInfo(info: Link): Boolean {
        // The identity check means passing the same Link object again reports no change, even if
        // its fields were altered. A new object is also written back to the media node.
        if (this.info === info) return false
        this.info = info
        media.link = info
        return true
    }

    /** Rebuilds the details line ("..." until the info is known). */
    fun update() {
        if (details == null) {
            val current = info
            // For example, artist A and album B give the line "A • B".
            details = if (current != null) "${current.artist} \u2022 ${current.album}" else "..."
        }
    }
}
