/*
 * Base for titled menu rows with an optional icon and subtitle; its two constructors choose the
 * MAIN_GROUP or MAIN_ITEM type.
 */
package app.settings;

import android.content.Context;

import range.Checks;

import utils.FileUtils;

public abstract class MenuItem2 extends ListEntry {
    public String subtitle;
    public Integer titleRes;
    public Integer iconRes;

    public String getTitle(Context context) {
        String str;
        // A row with no valid string resource shows "--" instead of failing the lookup.
        if (this.titleRes == null || !FileUtils.isResourceId(this.titleRes)) {
            str = "--";
        } else {
            Integer num = this.titleRes;
            Checks.checkNotNull(num);
            String string = context.getString(num.intValue());
            Checks.checkNotNull(string);
            str = string;
        }
        return str;
    }

    // The int overload builds a group row instead of a plain item row
    public MenuItem2(int flag) {
        // The flag's value is never read; GroupItem passes 0.
        super(ItemType.MAIN_GROUP);
    }

    public MenuItem2() {
        super(ItemType.MAIN_ITEM);
    }

}
