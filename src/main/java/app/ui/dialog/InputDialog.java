/*
 * Builds a one-field text input dialog: create fixes the layout and wires the positive button,
 * then buildDialog finds the EditText, seeds it, and focuses it. pendingAction and
 * pendingSelection are read later by the click and focus listeners.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import alert.DialogParams;
import alert.DialogWindow;

import builder.BaseDialogBuilder;

import app.dialogs.DialogListener;

import com.dravavel.fileall.R;

public final class InputDialog extends BaseDialogBuilder {
    public int positiveButtonTextRes;
    public DialogListener pendingAction;

    public String pendingSelection;

    public String initialText;
    public EditText inputView;

    public final KindedFocusListener focusListener = new KindedFocusListener(0, this);

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public final DialogWindow buildDialog() {
        DialogWindow dialog = super.buildDialog();
        EditText editText = (EditText) dialog.findView(R.id.inputView);
        inputView = editText;
        if (initialText != null) {
            if (editText != null) {
                editText.setText(initialText);
            }
        }

        EditText editText2 = inputView;
        if (editText2 != null) {
            // The focus listener is attached before requestFocus below, so the first focus gain
            // already places the cursor from pendingSelection.
            editText2.setOnFocusChangeListener(focusListener);
        }

        EditText editText3 = inputView;
        if (editText3 != null) {
            editText3.requestFocus();
        }

        return dialog;
    }

    @Override
    public final DialogWindow create() {
        DialogParams params = this.params;
        params.view = null;
        params.viewLayoutResId = R.layout.dialog_input;
        int buttonTextRes = positiveButtonTextRes;
        // A zero resource id means no positive button is added, so the input can never be
        // submitted.
        if (buttonTextRes != 0) {
            setPositiveButton(buttonTextRes, new InputDialogClickListener(this));
        }

        return super.create();
    }
}
