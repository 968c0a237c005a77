package app.player.ui;

import app.media.state.MediaMetadataHolder;

import base.AbstractSupplier;

import function.Factory;

/**
 * Supplies a new MediaMetadataHolder each time it is invoked; used as the lazy initializer for the
 * controls' state.
 */
public final class StateHolderFactory extends AbstractSupplier implements Factory {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        super(0);
    }

    @Override // function.Factory
    public final Object invoke() {
        return new MediaMetadataHolder();
    }
}
