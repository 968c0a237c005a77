package app.dialogs;

/**
 * What an input dialog runs with its text on the positive button (InputDialog.pendingAction); the
 * dialog's click listener reads the implementer's own fields.
 */
public interface DialogListener {
}
