/*
 * A Kotlin zero-argument factory for the lazy metadata holders of PlayerViewModel. PrimaryState
 * backs viewModelLazy and SecondaryState backs metadataHolder. Both kinds build a new empty
 * MediaMetadataHolder, so each lazy gets its own instance.
 */
package app.media.player;

import app.media.state.MediaMetadataHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PlayerStateFactory extends Lambda implements Function0 {
    public static final PlayerStateFactory PrimaryState;
    public static final PlayerStateFactory SecondaryState;
    public final int kind;

    static {
        PrimaryState = new PlayerStateFactory(0);
        SecondaryState = new PlayerStateFactory(1);
    }

    public PlayerStateFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MediaMetadataHolder();
            default:
                return new MediaMetadataHolder();
        }
    }
}
