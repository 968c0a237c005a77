/*
 * CountViewModel's lazy initializer: invoke returns a new empty MutableLiveData, and the Lazy
 * holding INSTANCE asks for it once per view model.
 */
package viewmodel;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory extends Lambda implements Function0 {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }

    public ViewModelFactory() {
        super(0);
    }
}
