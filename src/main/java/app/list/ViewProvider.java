/*
 * Builds one of several fragment-bound objects as a zero-argument function, chosen by the index it
 * was created with. Index 0 gives an ActionModeCallback, 1 a DateTimeFormatter for the fragment's
 * activity and 2 the fragment's presenter. Index 3 gives the empty-state view, and any other index
 * gives the fragment's view model instance.
 */
package app.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.ClickDispatcher;

import empty.EmptyStateHolder;

import text.styled.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import range.Checks;

public final class ViewProvider extends Lambda implements Function0 {
    public final int index;
    public final BaseFileListFragment fragment;

    public ViewProvider(BaseFileListFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        BaseFileListFragment fragment = this.fragment;

        switch (index) {
            case 0:
                return new ActionModeCallback(fragment);
            case 1: {
                FragmentActivity activity = fragment.requireActivity();
                return new DateTimeFormatter(activity);
            }
            case 2:
                return fragment.createPresenter();
            case 3: {
                // Inflates the empty stub and wraps it. The tips text comes from the view model,
                // the action button gets a click dispatcher for the fragment, and the holder is
                // also stored in fragment.loader.
                View view = fragment.getEmptyStub().inflate();
                Checks.checkNotNullExpressionValue(view, "inflate(...)");
                EmptyStateHolder hidden = new EmptyStateHolder(view);
                int tipsResId = fragment.getViewModel().getTipsResId();
                hidden.message.setText(tipsResId);
                ClickDispatcher listener = new ClickDispatcher(8, fragment);
                hidden.action.setOnClickListener(listener);
                fragment.loader = hidden;
                return hidden;
            }
            default:
                return fragment.getViewModelInstance();
        }
    }
}
