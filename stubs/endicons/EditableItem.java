// Stand-in for Material's package-private DropdownMenuEndIconDelegate (TextInputLayout's dropdown end
// icon): a tap on the icon opens the dropdown of its AutoCompleteTextView.
package endicons;

import android.os.Build;
import android.widget.AutoCompleteTextView;

public class EditableItem {
    /** Whether the dropdown's animated icon is in use (Lollipop and up), as the delegate keeps it. */
    public static final boolean ENABLED = Build.VERSION.SDK_INT >= 21;

    public final AutoCompleteTextView textView;

    public EditableItem(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    /** Shows the dropdown, or hides it when it is already showing. */
    public void onEndIconClick() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.showDropDown();
        }
    }
}
