/*
 * Function0 whose invoke acts only on kind 2 and reads the banner stub from an AdSlotController.
 */
package adinit;

import android.view.ViewStub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.slot.AdSlotController;

/**
 * A slot's deferred view; kind 2 inflates the slot's banner stub the first time the view is asked
 * for, and gives null when the slot has no stub.
 */
public final class AdAction extends Lambda implements Function0 {
    public final int kind;
    public final AdSlotController slot;

    public AdAction(int kind, AdSlotController slot) {
        // The Lambda constructor takes the function's arity, which is 0 for a Function0.
        super(0);
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("unknown ad action " + kind);
        }
        ViewStub stub = slot.adStub;
        // ViewStub.inflate swaps the stub for its layout in the parent and returns the inflated
        // view.
        return stub != null ? stub.inflate() : null;
    }
}
