/*
 * Handles focus changes for three kinds of target, chosen by the kind value given at construction.
 * Kind 0 places the cursor in an InputDialog's input, kind 1 commits an ItemEditor's value, and
 * any other kind updates an EditableItem's focus state.
 */
package app.ui.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import endicons.EditableItem;
import endicons.ItemEditor;

import range.Checks;

import kotlin.text.StringsKt;

public final class KindedFocusListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int kind;

    public KindedFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Put the cursor after the preselected text once the input gains focus
                InputDialog dialog = (InputDialog) target;
                Checks.checkNotNullParameter(dialog, "this$0");
                // Acts only on focus gain by the dialog's own input view.
                if (Checks.areEqual(view, dialog.inputView) && hasFocus) {
                    String selection = dialog.pendingSelection;
                    if (selection != null) {
                        EditText inputView = dialog.inputView;
                        if (inputView != null) {
                            Editable text = inputView.getText();
                            if (text != null && StringsKt.contains(text, selection, false)) {
                                EditText editText = dialog.inputView;
                                if (editText != null) {
                                    // The cursor goes to the selection's length, not after
                                    // wherever it is found: with text "report.pdf" and selection
                                    // "report", it lands at 6.
                                    editText.setSelection(selection.length());
                                }
                            }
                        }
                    }

                    // Cleared after the first focus gain, so later focus gains leave the cursor
                    // where it is.
                    dialog.pendingSelection = null;
                }

                return;
            }
            case 1: {
                ItemEditor editor = (ItemEditor) target;
                // Commits on both focus gain and focus loss.
                editor.commit(editor.currentValue());
                return;
            }
            default: {
                EditableItem item = (EditableItem) target;
                item.focused = hasFocus;
                item.refresh();
                // On focus loss the item also leaves editing mode and is marked clean.
                if (!hasFocus) {
                    item.setEditing(false);
                    item.dirty = false;
                }
                return;
            }
        }
    }
}
