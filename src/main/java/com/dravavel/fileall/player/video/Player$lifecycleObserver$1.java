/*
 * Ties a PlayerController to a lifecycle. Each pause of the owner pauses the player. Destruction
 * tears everything down in order: first this observer is removed, then the view reference is
 * dropped, the player is released, and finally the session is deactivated and released.
 */
package com.dravavel.fileall.player.video;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.player2.PlayerController;

/**
 * The video player's lifecycle observer: playback pauses with its owner and the engine and the
 * media session are released when the owner is destroyed.
 */
public final class Player$lifecycleObserver$1 implements DefaultLifecycleObserver {
    public final PlayerController controller;

    public Player$lifecycleObserver$1(final PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        controller.getPlayer().pause();
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        // Removing itself first means no further callbacks from this owner reach a released
        // player.
        owner.getLifecycle().removeObserver(this);
        if (controller.viewReference != null) {
            controller.viewReference.clear();
        }
        controller.getPlayer().release();
        controller.session.setActive(false);
        controller.session.release();
    }
}
