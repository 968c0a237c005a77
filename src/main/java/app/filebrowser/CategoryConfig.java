/*
 * Holds one string resource id; nothing here resolves or validates it.
 */
package app.filebrowser;

/** A folder screen's category: titleRes names its "All ..." row (R.string.all_images, ...). */
public final class CategoryConfig {
    public final int titleRes;

    public CategoryConfig(int titleRes) {
        this.titleRes = titleRes;
    }
}
