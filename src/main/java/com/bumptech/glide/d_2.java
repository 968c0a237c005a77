/*
 * Two static file helpers: a depth-first DocumentFile delete, and a close that swallows failures.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.Closeable;

/**
 * File helpers of the app under a shrunk name: delete a document with its contents, close a
 * stream quietly.
 */
public final class d_2 {
    private d_2() {
    }

    /** Deletes document (a folder with everything in it); true when it is gone. */
    public static boolean t(Context context, DocumentFile document) {
        if (document.isDirectory()) {
            // Children are deleted first, so a folder is empty by the time its own delete runs;
            // their results are ignored, and only the outcome for document itself decides the
            // return.
            for (DocumentFile child : document.listFiles()) {
                t(context, child);
            }
        }
        // A delete that reports failure still counts as success when the document no longer
        // exists.
        return document.delete() || !document.exists();
    }

    /** Closes c, ignoring a null stream and close errors. */
    public static void g0(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
