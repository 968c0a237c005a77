/*
 * Lazy factory tied to an InfoActivity. invoke builds a new InfoComponent when kind is 0. Any
 * other kind fetches the FileManagerPresenter from the activity's ViewModelProvider.
 */
package info2;

import androidx.lifecycle.ViewModelStoreOwner;

import com.dravavel.fileall.ui.info.InfoActivity;

import kotlin.jvm.functions.Function0;

import presenter.FileManagerPresenter;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class InfoLazyInit extends Lambda implements Function0 {

    public final int kind;
    public final InfoActivity activity;

    public InfoLazyInit(InfoActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InfoActivity activity = this.activity;
        switch (i) {
            case 0:
                return new InfoComponent(activity);
            default:
                // The provider returns the ViewModel already stored for the activity when one
                // exists, so repeated calls share one presenter.
                ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) activity);
                return provider.get(FileManagerPresenter.class);
        }
    }
}
