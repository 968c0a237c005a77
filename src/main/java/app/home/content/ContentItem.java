/*
 * One home list row for a ContentType; it copies the type's title and icon resources at
 * construction and carries a mutable selected flag.
 */
package app.home.content;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class ContentItem extends ViewItem {

    public final ContentType type;
    @StringRes public final Integer titleRes;
    @DrawableRes public final Integer iconRes;
    public boolean selected;

    public ContentItem(ContentType type) {
        super(ViewType.contentItem);
        this.type = type;
        titleRes = type.titleRes;
        iconRes = type.iconRes;
    }
}
