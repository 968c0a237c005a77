/*
 * Supplies the state holder for the Lazy in BasePlayerControls: each invoke returns a new
 * MediaMetadataHolder, and the single INSTANCE is shared.
 */
package app.player.ui;

import app.media.state.MediaMetadataHolder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory extends Lambda implements Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public StateHolderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MediaMetadataHolder();
    }
}
