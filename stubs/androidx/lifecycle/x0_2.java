// Stands in for lifecycle's ViewModelProvider.NewInstanceFactory as a shrunk build names it: the
// factory with its shared instance in the static field C (the library's own getInstance() is not
// public in the served lifecycle 2.3.1).
package androidx.lifecycle;

public class x0_2 extends ViewModelProvider.NewInstanceFactory {
    /** The shared instance, made on first use by its callers. */
    public static x0_2 C;
}
