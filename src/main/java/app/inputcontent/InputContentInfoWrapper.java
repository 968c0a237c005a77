package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Adapter that bridges {@link InputContentInfo} (Android API 25+) to the internal
 * {@link ContentInfoSource} interface used by the input-method-editor handler.
 *
 * <p>All method delegations are straight pass-through calls to the underlying
 * {@code InputContentInfo} object — no transformation is performed.
 */
public final class InputContentInfoWrapper implements ContentInfoSource {

    /** The wrapped Android {@link InputContentInfo}. */
    public final InputContentInfo contentInfo;

    /**
     * Wraps an existing {@link InputContentInfo}.
     *
     * @param info the object to wrap; cast to {@link InputContentInfo}
     */
    public InputContentInfoWrapper(Object info) {
        // Any object that is not an InputContentInfo fails here with ClassCastException.
        contentInfo = (InputContentInfo) info;
    }

    /**
     * Constructs a new {@link InputContentInfo} from the given parameters.
     *
     * @param contentUri  content:// URI of the content item
     * @param description content description (MIME type, etc.)
     * @param linkUri     URI marking the content's link destination
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Requires API 25, where InputContentInfo was added.
        contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /** Returns the content URI of the wrapped object. */
    @Override
    public final Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    /** Returns the clip description of the wrapped object. */
    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    /** Returns the underlying {@link InputContentInfo} instance. */
    @Override
    public final Object unwrap() {
        // Returns the same instance, which handleCommitContent puts into the extras bundle.
        return contentInfo;
    }

    /**
     * Asks the input method to retain access to the content past {@code commitContent()}.
     */
    @Override
    public final void requestPermission() {
        // handleCommitContent treats any exception from this call as not handled and returns
        // false.
        contentInfo.requestPermission();
    }

    /** Returns the link URI of the wrapped object (may be {@code null}). */
    @Override
    public final Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }
}
