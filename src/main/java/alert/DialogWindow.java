/*
 * Pairs a built AlertDialog with its content view; findView searches that view, and show displays
 * the dialog.
 */
package alert;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A built dialog and the content view it shows, so callers can look up views before it is shown.
 */
public final class DialogWindow {
    public final AlertDialog dialog;
    public final View contentView;

    public DialogWindow(AlertDialog dialog, View contentView) {
        this.dialog = dialog;
        this.contentView = contentView;
    }

    public final View findView(int id) {
        // Without a content view, every lookup gives null.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public final DialogWindow show() {
        dialog.show();
        // Returns itself so that show can be chained after setup.
        return this;
    }
}
