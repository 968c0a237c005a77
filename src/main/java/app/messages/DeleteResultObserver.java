/*
 * Watches a CountViewModel's countLiveData and, when it reports LOADED, reads the model's
 * dataSource result. If finishedAction returns true the event is dropped; otherwise a result whose
 * success flag is false produces a folder- or file-deletion failure message naming the path of the
 * DeleteRequest held as the model's owner. attach both starts observing and supplies the fragment
 * used to load the message strings.
 */
package app.messages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dravavel.fileall.R;

import app.file.request.DeleteRequest;

import media.result.ResultBase;

import viewmodel.ComponentHolder;
import viewmodel.CountViewModel;

import range.Checks;

import loading.LoadState;

import kotlin.jvm.functions.Function1;

import notify.Messager;

/**
 * On LOADED (the task done), shows a delete-failure message unless finishedAction returns true or the result
 * carries a pending intent.
 */
public final class DeleteResultObserver implements Observer {
    public final Messager messager;
    public final Function1 finishedAction;
    public final ComponentHolder owner;

    /**
     * Set only by attach and null until then.
     */
    public Fragment context;

    public DeleteResultObserver(CountViewModel model, Messager messager) {
        this(model, messager, AlwaysFalseFilter.INSTANCE);
    }

    /**
     * Must run before the first LOADED event, because building the message throws while context
     * is null.
     */
    public final void attach(Fragment fragment) {
        this.context = fragment;
        // Observing with the fragment as lifecycle owner means LiveData delivers changes only
        // while that fragment is active.
        CountViewModel model = (CountViewModel) owner;
        model.countLiveData.observe(fragment, this);
    }

    @Override
    public final void onChanged(Object a) {
        LoadState loadState = (LoadState) a;

        if (loadState != null && Checks.areEqual(loadState, LoadState.LOADED)) {
            CountViewModel model = (CountViewModel) owner;
            ResultBase result = model.dataSource;

            // At LOADED the model's dataSource must already be set, or this check throws.
            Checks.checkNotNull(result);

            if (((Boolean) finishedAction.invoke(result)).booleanValue()) {
                return;
            }
            // Read again after finishedAction runs, so the check uses whatever dataSource holds at
            // this point; null shows nothing.
            ResultBase result2 = (ResultBase) model.dataSource;
            if (result2 != null && !result2.success) {
                // The owner's own owner must be a DeleteRequest, or this cast throws
                // ClassCastException.
                DeleteRequest request = (DeleteRequest) owner.owner;
                String message;
                String path = request.file.getPath();
                if (request.file.isDirectory()) {
                    Fragment context = this.context;
                    if (context == null) {
                        Checks.throwUninitialized("context");
                        throw null;
                    }

                    message = context.getString(R.string.file_options_msg_delete_folder_failed, path);
                } else {
                    Fragment context = this.context;
                    if (context == null) {
                        Checks.throwUninitialized("context");
                        throw null;
                    }

                    message = context.getString(R.string.file_options_msg_delete_file_failed, path);
                }
                Checks.checkNotNull(message);
                messager.show(message, 0);
            }
        }
    }

    /**
     * Keeps the model as owner; only messager and finishedAction are null-checked.
     */
    public DeleteResultObserver(CountViewModel model, Messager messager, Function1 finishedAction) {
        Checks.checkNotNull(messager, "messager");
        Checks.checkNotNull(finishedAction, "finishedAction");
        this.owner = model;
        this.messager = messager;
        this.finishedAction = finishedAction;
    }
}
