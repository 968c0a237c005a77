/*
 * Singleton one-argument function that wraps a non-null View in a NativeAdHolder. A null argument
 * fails the parameter check.
 */
package app.browser;

import android.view.View;

import app.ads.view.NativeAdHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import range.Checks;

public final class ItemHolderFactory extends Lambda implements Function1 {

  public static final ItemHolderFactory INSTANCE = new ItemHolderFactory();

  public ItemHolderFactory() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    View view = (View) value;
    Checks.checkNotNullParameter(view, "it");
    return new NativeAdHolder(view);
  }
}
