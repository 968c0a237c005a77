/*
 * A single shared function that wraps a non-null View in a NativeAdHolder; LazyProvider passes
 * INSTANCE to AdSlotController as its view-wrapping factory.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.ads.view.NativeAdHolder;

import kotlin.jvm.functions.Function1;

import range.Checks;

public final class ViewWrapperFactory extends Lambda implements Function1 {
    public static final ViewWrapperFactory INSTANCE = new ViewWrapperFactory();

    public ViewWrapperFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Checks.checkNotNullParameter(view, "it");
        return new NativeAdHolder(view);
    }
}
