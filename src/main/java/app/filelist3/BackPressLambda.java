/*
 * Kotlin one-argument function used as the body of an OnBackPressedCallback for a list fragment.
 * The index picks the action: 0 dismisses the action mode through the controller, and any other
 * value refreshes the file list.
 */
package app.filelist3;

import androidx.activity.OnBackPressedCallback;

import app.filelist.ui.FileListController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import range.Checks;

public final class BackPressLambda extends Lambda implements Function1 {

    public final int index;
    public final BaseFileListFragment owner;

    public BackPressLambda(BaseFileListFragment owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    public final void handleBackPress(OnBackPressedCallback callback) {
        switch (this.index) {
            case 0:
                Checks.checkParameter(callback, "$this$addCallback");

                FileListController controller = (FileListController) this.owner.getPresenter().getValue();
                controller.dismissActionMode();
                return;

            default:
                Checks.checkParameter(callback, "$this$addCallback");

                FileListController ctrl = (FileListController) owner.getPresenter().getValue();
                ctrl.refreshFiles();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback cb = (OnBackPressedCallback) obj;

        handleBackPress(cb);

        return Unit.INSTANCE;
    }
}
