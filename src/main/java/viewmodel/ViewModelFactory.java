package viewmodel;

import lambdas.AbstractSupplier;

import androidx.lifecycle.b0_2;

import functions.Producer;

public final class ViewModelFactory extends AbstractSupplier implements Producer {

    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final Object produce() {
        // Each call returns a new instance, so the shared INSTANCE can serve as a factory without
        // holding state.
        return new b0_2();
    }

    public ViewModelFactory() {
        super(0);
    }
}
