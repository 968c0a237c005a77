// Stand-in for Material's package-private ClearTextEndIconDelegate (TextInputLayout's clear-text end
// icon): the edit text its copied click code clears, and the icon refresh that follows.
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

    /** The clear icon shows only while there is text to clear. */
    public void refreshState() {
        layout.setEndIconVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
