/*
 * A zero-argument Kotlin function object whose effect depends on kind. Only kind 3 does anything:
 * it calls updateSizeText on target, which must then be a FolderInfoPresenter.
 */
package scan;

import app.folderinfo2.FolderInfoPresenter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * A tick callback chosen by kind; kind 3 redraws the folder info screen's size text (its loading
 * suffix moved on).
 */
public final class Scanner extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public Scanner(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            ((FolderInfoPresenter) target).updateSizeText();
        }
        // Any other kind does nothing and still returns Unit, as a Function0 standing for a Unit
        // lambda must.
        return Unit.INSTANCE;
    }
}
