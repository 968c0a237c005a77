/*
 * Lets callers read a committed content item's URI, description and link through one type, with
 * unwrap giving back the adapted object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** A content item an input method commits (InputContentInfoWrapper adapts the platform's). */
public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Object unwrap();

    void requestPermission();

    Uri getLinkUri();
}
