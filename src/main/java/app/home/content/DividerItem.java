/*
 * A list row without data, drawn with the dividerItem view type.
 */
package app.home.content;

public final class DividerItem extends ViewItem {

    public DividerItem() {
        super(ViewType.dividerItem);
    }
}
