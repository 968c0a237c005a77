package app.state3;

import androidx.lifecycle.b0_2;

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
        b0_2 stateLiveData = new b0_2();
        stateLiveData.h(ScreenState.DEFAULT);
        return stateLiveData;
    }
}
