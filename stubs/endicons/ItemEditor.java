// Stand-in for Material's package-private ClearTextEndIconDelegate (TextInputLayout's clear-text end
// icon): the edit text its copied click code clears, the icon refresh that follows, and the focus
// handling (the icon shows while the field has focus and text).
package endicons;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ItemEditor {
    public final TextInputLayout layout;
    public EditText editText;

    public ItemEditor(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    /** Whether the clear icon should show: the field has focus and some text to clear. */
    public boolean currentValue() {
        return editText != null && editText.hasFocus() && editText.getText() != null
                && editText.getText().length() > 0;
    }

    /** Shows or hides the clear icon. */
    public void commit(boolean visible) {
        // Shows or hides the icon at once, while Material fades and scales the clear icon in and
        // out.
        layout.setEndIconVisible(visible);
    }

    public void refreshState() {
        commit(currentValue());
    }
}
