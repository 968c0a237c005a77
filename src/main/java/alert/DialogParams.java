/*
 * Mutable bag of dialog settings filled field by field; cancelable starts true, and every other
 * field starts null or 0.
 */
package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a BaseDialogBuilder collects before it builds the dialog.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    /** A ready content view; when null, viewLayoutResId (if set) is inflated instead. */
    public View view;
    public int viewLayoutResId;
    public int positiveTextRes;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
}
