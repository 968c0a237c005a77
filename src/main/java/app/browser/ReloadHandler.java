/*
 * One-argument function for a folder row. Any non-null string it receives makes the holder redraw
 * its status text. The string itself goes unused, and the call returns Unit.
 */
package app.browser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import range.Checks;

import kotlin.Unit;

public final class ReloadHandler extends Lambda implements Function1 {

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
    return Unit.INSTANCE;
  }
}
