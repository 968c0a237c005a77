/*
 * Defines the list's view types, each pairing a numeric type id with the layout resource used to
 * draw rows of that type.
 */
package app.home.content;

import androidx.annotation.LayoutRes;

import com.dravavel.fileall.R;

import viewer.EnumErrorFactory;

public final class ViewType {

    public static final EnumErrorFactory factory = new EnumErrorFactory(28, 0);

    public static final ViewType contentItem = new ViewType(0, R.layout.main_home_content_item);
    public static final ViewType dividerItem = new ViewType(1, R.layout.item_divider);

    /**
     * Each type's typeId equals its index here: contentItem 0 at index 0 and dividerItem 1 at
     * index 1.
     */
    public static final ViewType[] ALL_TYPES = new ViewType[] {contentItem, dividerItem};

    public final int typeId;
    @LayoutRes public final int layoutRes;

    public ViewType(int typeId, @LayoutRes int layoutRes) {
        this.typeId = typeId;
        this.layoutRes = layoutRes;
    }
}
