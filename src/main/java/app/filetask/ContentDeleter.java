/*
 * Deletes a media item through the content resolver and wraps the deleted-row count in a result
 * object, with run choosing one of two delete paths by kind. Kind 0 keeps a
 * RecoverableSecurityException so the caller can act on it. Any other kind drops every
 * SecurityException and reports only the count, which stays 0 when the delete is refused.
 */
package app.filetask;

import android.app.RecoverableSecurityException;
import android.content.Context;

import app.file.request.DeleteRequest;

import media.result.DeleteResult;

import media.result.DeleteCodeResult;

import media.result.RecoverableDeleteResult;

import app.files.MediaItem;

import range.Checks;

public final class ContentDeleter implements TaskRunner {

    /**
     * 0 selects the recoverable path in run; every other value selects the quiet path.
     */
    public final int kind;

    public ContentDeleter(int kind) {
        this.kind = kind;
    }

    public static RecoverableDeleteResult deleteWithRecovery(Context ctx, DeleteRequest request, MediaItem file) {
        int deleted = 0;
        RecoverableSecurityException recoverable = null;
        try {
            deleted = ctx.getContentResolver().delete(file.getContentUri(), null, null);
        } catch (RecoverableSecurityException e) {
            // Kept for the caller. This clause must come before the SecurityException one because
            // it is a subclass, and any other security failure leaves deleted at 0 and recoverable
            // null.
            recoverable = e;
        } catch (SecurityException ignored) {
        }
        return new RecoverableDeleteResult(request, deleted, recoverable);
    }

    public static DeleteCodeResult deleteQuietly(Context ctx, DeleteRequest request, MediaItem file) {
        int deleted = 0;
        try {
            deleted = ctx.getContentResolver().delete(file.getContentUri(), null, null);
        } catch (SecurityException ignored) {
        }
        return new DeleteCodeResult(request, deleted);
    }

    @Override
    public final DeleteResult run(Context ctx, DeleteRequest request, MediaItem file) {
        switch (this.kind) {
            case 0: {
                Checks.checkNotNullParameter(file, "file");
                return deleteWithRecovery(ctx, request, file);
            }
            default: {
                Checks.checkNotNullParameter(file, "file");
                return deleteQuietly(ctx, request, file);
            }
        }
    }
}
