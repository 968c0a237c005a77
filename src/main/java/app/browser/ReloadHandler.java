package app.browser;

import functions.UnaryFunction;

import lambdas.AbstractSupplier;

import range.Checks;

import results.Done;

/**
 * Callback that refreshes the holder's status text; the string argument only has to be non-null.
 */
public final class ReloadHandler extends AbstractSupplier implements UnaryFunction {

  public final ProgressItemHolder holder;

  public ReloadHandler(ProgressItemHolder holder) {
    super(1);
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object value) {
    String it = (String) value;
    Checks.checkNotNullParameter(it, "it");
    this.holder.updateStatusText();
    return Done.INSTANCE;
  }
}
