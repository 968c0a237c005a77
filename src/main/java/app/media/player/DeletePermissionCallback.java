/*
 * After a delete attempt finishes, this callback decides whether to ask the user for permission to
 * delete the file. It returns Boolean true only when it has started a system prompt.
 * MediaPresenter.requestDelete passes it to DeleteRunner, and invoke receives the DeleteResult.
 * Nothing is prompted unless forceDelete is set. On API 29, a failed RecoverableDeleteResult with
 * an exception launches that exception's user action under request code 11. Before either prompt
 * starts, the result is stored in the player view model's pendingDelete.
 */
package app.media.player;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.provider.MediaStore;


import app.player.PlayerMvp;
import app.player.ViewerFragment;

import kotlin.collections.CollectionsKt;

import app.files.MediaItem;
import media.result.DeleteCodeResult;
import media.result.DeleteResult;
import media.result.RecoverableDeleteResult;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import range.Checks;

import compat.VersionCheck;

public final class DeletePermissionCallback extends Lambda implements Function1 {
    /**
     * When false, invoke skips every branch and returns false for any result.
     */
    public final boolean forceDelete;
    public final MediaPresenter presenter;

    public DeletePermissionCallback(boolean forceDelete, MediaPresenter mediaPresenter) {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
        super(1);
        this.forceDelete = forceDelete;
        this.presenter = mediaPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        DeleteResult deleteResult = (DeleteResult) obj;
        Checks.checkParameter(deleteResult, "it");
        boolean shouldRequest = this.forceDelete;
        // Stays false unless one of the two prompt branches reaches startIntentSenderForResult
        // without throwing.
        boolean requested = false;
        if (shouldRequest) {
            MediaPresenter mediaPresenter = this.presenter;
            // Dereferences the presenter, so a null presenter fails here with a
            // NullPointerException.
            mediaPresenter.getClass();
            boolean isAtLeastR = VersionCheck.isAtLeast(30);
            boolean succeeded = deleteResult.success;
            PlayerMvp playerMvp = mediaPresenter.mvp;
            // On API 30 and above, a failed DeleteCodeResult goes through
            // MediaStore.createDeleteRequest for the file's URI.
            if (isAtLeastR) {
                // Successful results, and failed results of any other type, leave requested false.
                if (!succeeded && (deleteResult instanceof DeleteCodeResult)) {
                    ViewerFragment viewerFragment = playerMvp.fragment;
                    viewerFragment.getClass();
                    // Set before the prompt starts, so pendingDelete already holds this result
                    // when the activity result comes back.
                    playerMvp.fragment.getPlayerViewModel().pendingDelete = deleteResult;
                    // The request covers exactly one URI, the content URI of the request's file,
                    // which must be a MediaItem or the cast throws.
                    List list = CollectionsKt.listOf(((MediaItem) deleteResult.request.file).getContentUri());
                    ContentResolver contentResolver = viewerFragment.requireActivity().getContentResolver();
                    Checks.checkExpressionValue(contentResolver, "getContentResolver(...)");
                    Collection collection = (Collection) list;
                    PendingIntent intent;
                    if (VersionCheck.isAtLeast(30)) {
                        intent = MediaStore.createDeleteRequest(contentResolver, collection);
                    } else {
                        intent = null;
                    }
                    Checks.checkNotNull(intent);
                    IntentSender intentSender = intent.getIntentSender();
                    Checks.checkExpressionValue(intentSender, "getIntentSender(...)");
                    // Request code 22 tells this prompt apart from the API 29 prompt's 11. A
                    // SendIntentException is rethrown unchecked, so requested is never set in that
                    // case.
                    try { viewerFragment.startIntentSenderForResult(intentSender, 22, null, 0, 0, 0, null); } catch (IntentSender.SendIntentException e) { throw new RuntimeException(e); }
                    requested = true;
                }
            } else if (VersionCheck.isAtLeast(29) && !succeeded && (deleteResult instanceof RecoverableDeleteResult)) {
                ViewerFragment viewerFragment = playerMvp.fragment;
                viewerFragment.getClass();
                RecoverableSecurityException recoverableSecurityException = ((RecoverableDeleteResult) deleteResult).exception;
                // A result with no exception gets no prompt, and invoke returns false.
                if (recoverableSecurityException != null) {
                    playerMvp.fragment.getPlayerViewModel().pendingDelete = deleteResult;
                    IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                    Checks.checkExpressionValue(intentSender, "getIntentSender(...)");
                    try { viewerFragment.startIntentSenderForResult(intentSender, 11, null, 0, 0, 0, null); } catch (IntentSender.SendIntentException e) { throw new RuntimeException(e); }
                    requested = true;
                }
            }
        }
        // Boxed, because Function1.invoke returns an Object to DeleteRunner.
        return Boolean.valueOf(requested);
    }
}
