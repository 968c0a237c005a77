// Stand-in for androidx.core's ContentInfoCompat builder before API 31 as app.inputcontent.OnTapListener names it: the
// real ContentInfoCompat.Builder, which picks its implementation by API level itself.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ContentBuilderCompat implements ContentBuilder {
    private final ContentInfoCompat.Builder builder;

    /** source is a ContentInfoCompat.SOURCE_* value (2 = input method). */
    public ContentBuilderCompat(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
