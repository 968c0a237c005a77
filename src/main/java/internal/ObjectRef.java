package internal;

/**
 * A mutable box for a value that lambdas share with the code that made them (Kotlin's
 * Ref.ObjectRef, under the field name the callers use).
 */
public final class ObjectRef {
    public Object value;
}
