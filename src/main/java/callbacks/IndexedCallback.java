/*
 * Turns a back press into a fragment action. invoke receives the OnBackPressedCallback, checks the
 * kind, and for kind 5 finishes the fragment's pending request if one exists.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

import app.list.BaseFileListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A back-press action chosen by kind: 5 finishes the folder screen's selection action mode.
 */
public final class IndexedCallback implements Function1<OnBackPressedCallback, Unit> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        // Any kind but 5 throws IllegalArgumentException when invoked, not at construction.
        if (kind != 5) {
            throw new IllegalArgumentException("Unknown back action " + kind);
        }
        BaseFileListFragment fragment = (BaseFileListFragment) target;
        // A null pendingRequest makes the press do nothing, but invoke still returns Unit.
        if (fragment.pendingRequest != null) {
            fragment.pendingRequest.finish();
        }
        return Unit.INSTANCE;
    }
}
