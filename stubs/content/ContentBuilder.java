// Stand-in for androidx.core's ContentInfoCompat.Builder as app.inputcontent.OnTapListener names it.
package content;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
