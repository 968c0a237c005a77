/*
 * Running total of an amount and a count.
 */
package app.timing;

import range.Checks;

public final class Counter {
    public long amount = 0;
    public int count = 0;

    /**
     * Adds both fields of the increment to this counter; for example {amount 5, count 1} plus
     * {amount 3, count 2} gives {8, 3}. Overflow wraps silently.
     */
    public final void add(Counter increment) {
        Checks.checkParameterIsNotNull(increment, "increment");
        this.amount += increment.amount;
        this.count += increment.count;
    }
}
