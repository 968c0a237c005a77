package viewmodel;

import lambdas.AbstractSupplier;

import androidx.lifecycle.MutableLiveData;

import functions.Producer;

public final class ViewModelFactory extends AbstractSupplier implements Producer {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final Object produce() {
        // Each call returns a new instance, so the shared INSTANCE can serve as a factory without
        // holding state.
        return new MutableLiveData();
    }

    public ViewModelFactory() {
        super(0);
    }
}
