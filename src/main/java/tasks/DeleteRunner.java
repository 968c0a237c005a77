/*
 * Runs a file task's result through a DeleteResultObserver bound to one fragment, and reports
 * messages as Snackbars on that fragment's view. The constructor builds the observer with this
 * object as its Messager, so messages the observer sends come back through show. Nothing is
 * observed until run or load is called with an owner.
 */
package tasks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import app.messages.AlwaysFalseFilter;
import app.messages.DeleteResultObserver;

import kotlin.jvm.functions.Function1;

import notify.Messager;

import viewmodel.CountViewModel;

/**
 * Follows a delete that FileController.open started: when the task finishes, finishedAction gets
 * the result first (the viewer's consent request returns true to take it over); otherwise a failed
 * delete is shown as a Snackbar on the fragment.
 */
public final class DeleteRunner implements Messager {
    public final Fragment fragment;
    public final DeleteResultObserver observer;

    /** host is the fragment showing the list or viewer (the file list passes it as its HomeAdapterFactory). */
    public DeleteRunner(CountViewModel task, Object host, Function1 finishedAction) {
        // host must be a Fragment; any other object fails here with a ClassCastException.
        this.fragment = (Fragment) host;
        this.observer = new DeleteResultObserver(task, this, finishedAction);
    }

    public DeleteRunner(CountViewModel task, Object host) {
        this(task, host, AlwaysFalseFilter.INSTANCE);
    }

    /** Observes the task for the lifetime of owner. */
    public void run(Fragment owner) {
        this.observer.attach(owner);
    }

    /** The name the file list's dialogs use for run. */
    public void load(Fragment owner) {
        run(owner);
    }

    @Override
    public void show(String message, int duration) {
        View view = this.fragment.getView();
        // A fragment with no view (not created yet, or already destroyed) drops the message, since
        // Snackbar.make needs a view.
        if (view != null) {
            Snackbar.make(view, message, duration).show();
        }
    }
}
