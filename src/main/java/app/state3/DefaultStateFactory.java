package app.state3;

import androidx.lifecycle.MutableLiveData;

import functions.Function0;

import lambdas.AbstractSupplier;

/**
 * Supplies the lazily created screen-state holder for StateHolder; each call builds a fresh holder
 * already set to DEFAULT.
 */
public final class DefaultStateFactory extends AbstractSupplier implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData stateLiveData = new MutableLiveData();
        stateLiveData.setValue(ScreenState.DEFAULT);
        return stateLiveData;
    }
}
