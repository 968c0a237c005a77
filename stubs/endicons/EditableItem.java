// Stand-in for Material's package-private DropdownMenuEndIconDelegate (TextInputLayout's dropdown end
// icon): a tap on the icon opens the dropdown of its AutoCompleteTextView; focus activates the icon,
// and losing it closes the dropdown.
package endicons;

import android.os.Build;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class EditableItem {
    /** Whether the dropdown's animated icon is in use (Lollipop and up), as the delegate keeps it. */
    public static final boolean ENABLED = Build.VERSION.SDK_INT >= 21;

    public final TextInputLayout layout;
    public final AutoCompleteTextView textView;
    public boolean focused;
    /** Set while the dropdown was just dismissed, so the same tap does not reopen it. */
    public boolean dirty;

    public EditableItem(TextInputLayout layout, AutoCompleteTextView textView) {
        this.layout = layout;
        this.textView = textView;
    }

    /** The icon shows as activated while the field has focus. */
    public void refresh() {
        layout.setEndIconActivated(focused);
    }

    /** Opens the dropdown for editing, or closes it. */
    public void setEditing(boolean editing) {
        if (editing) {
            textView.showDropDown();
        } else {
            textView.dismissDropDown();
        }
    }

    /** Shows the dropdown, or hides it when it is already showing. */
    public void onEndIconClick() {
        if (dirty) {
            dirty = false;
            return;
        }
        setEditing(!textView.isPopupShowing());
    }
}
