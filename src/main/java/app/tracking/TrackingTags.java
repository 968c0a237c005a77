/*
 * Declares INDEX_NONE as zero; its static block builds a WorkManager log tag, checks it is
 * non-null, and discards it.
 */
package app.tracking;

import androidx.work.Logger;

import range.Checks;

public abstract class TrackingTags {
    public static final int INDEX_NONE = 0;

    static {
        Checks.checkNotNullExpressionValue(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "tagWithPrefix(\"ConstraintTrkngWrkr\")");
    }
}
