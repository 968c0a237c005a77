/*
 * Runs one delete of a media item for a request and returns its result; ContentDeleter implements
 * it.
 */
package app.filetask;

import android.content.Context;

import app.file.request.DeleteRequest;

import media.result.DeleteResult;

import app.files.MediaItem;

public interface TaskRunner {
    DeleteResult run(Context ctx, DeleteRequest request, MediaItem file);
}
