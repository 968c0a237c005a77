/*
 * Collects dialog settings in one DialogParams and turns them into a DialogWindow. The setters
 * fill params and return this for chaining. buildDialog reads params into an AlertDialog.Builder.
 * show goes through create, so a subclass override of create also applies to show. Each build uses
 * params as they stand at that moment, so one builder can produce several dialogs.
 */
package builder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;
import alert.DialogWindow;

/**
 * The app's alert builder: title, message or content view, an OK-type positive button and a cancel
 * button, built on AppCompat's AlertDialog. Subclasses adjust create (before building) and
 * buildDialog (after).
 */
public class BaseDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    public BaseDialogBuilder setTitle(int titleRes) {
        // getText keeps any styling of the string resource, which getString would drop.
        params.title = context.getText(titleRes);
        return this;
    }

    public BaseDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveTextRes = textRes;
        params.positiveListener = listener;
        return this;
    }

    public BaseDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negativeListener = listener;
        return this;
    }

    public DialogWindow buildDialog() {
        DialogParams p = params;
        View content = p.view;
        // A set view wins over a layout id. The layout is inflated only when no view was given and
        // the id is nonzero, and with no parent, so its root gets no parent layout params.
        if (content == null && p.viewLayoutResId != 0) {
            content = LayoutInflater.from(context).inflate(p.viewLayoutResId, null, false);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setCancelable(p.cancelable);
        if (content != null) {
            builder.setView(content);
        }
        // A zero text resource means no positive button, even if a listener was set.
        if (p.positiveTextRes != 0) {
            builder.setPositiveButton(p.positiveTextRes, p.positiveListener);
        }
        if (p.negativeListener != null) {
            // The negative button's text is always the platform cancel string; only its listener
            // can be set.
            builder.setNegativeButton(android.R.string.cancel, p.negativeListener);
        }
        // The content view, whether given or inflated, is passed to DialogWindow with the created
        // dialog; it is null when neither a view nor a layout was set.
        return new DialogWindow(builder.create(), content);
    }

    public DialogWindow create() {
        return buildDialog();
    }

    public DialogWindow show() {
        return create().show();
    }
}
