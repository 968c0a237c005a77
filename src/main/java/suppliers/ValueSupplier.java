package suppliers;

import kotlin.jvm.functions.Function0;

/** Computes a value on request (the layout a grid column count selects, ...). */
public interface ValueSupplier extends Function0 {
}
