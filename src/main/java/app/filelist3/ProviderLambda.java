/*
 * Zero-argument factory whose index picks what it builds for the fragment: 0 an
 * ActionModeCallback, 1 a DateTimeFormatter for the activity, 2 the fragment's presenter, and any
 * other index the fragment's data view model.
 */
package app.filelist3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.styled.DateTimeFormatter;

public final class ProviderLambda extends Lambda implements Function0 {

    public final int index;

    public final BaseFileListFragment owner;

    public ProviderLambda(BaseFileListFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ActionModeCallback(this.owner);
            case 1:
                return new DateTimeFormatter(this.owner.requireActivity());
            case 2:
                return this.owner.createPresenter();
        }
        return this.owner.getDataViewModel();
    }
}
