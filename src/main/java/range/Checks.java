/*
 * Static pass-throughs to Kotlin's Intrinsics and LazyKt, grouped by kind of check. Every alias
 * calls one base method, so changing a base changes all of its aliases. The null-parameter path
 * builds its own exception: it names the first caller found outside this class, then trims this
 * class's frames through sanitizeStackTrace.
 */
package range;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * The Kotlin-runtime checks (kotlin.jvm.internal.Intrinsics and kotlin.LazyKt) under the names the
 * app's Java files call them by. Several names stand for one check; each delegates to the same code.
 */
public final class Checks {
    /**
     * No instances; the class has static members only.
     */
    private Checks() {
    }

    // ---- equality (Intrinsics.areEqual: null-safe equals) ----

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, a null and a non-null are not, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean sameRequest(Object first, Object second) {
        return areEqual(first, second);
    }

    // ---- non-null parameters (Intrinsics.checkNotNullParameter) ----

    /** Throws a NullPointerException naming the parameter and the method it was passed to. */
    public static void checkNotNullParameter(Object value, String paramName) {
        // Only null throws; any non-null value passes with no further check.
        if (value == null) {
            throw parameterIsNull(paramName);
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParamNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Two-argument form: its callers pass the parameter's name. */
    public static void checkNotNull(Object value, String paramName) {
        // Same shape as the expression checks, but the message treats the string as a parameter
        // name.
        checkNotNullParameter(value, paramName);
    }

    public static void requireNonNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    // ---- non-null values (Intrinsics.checkNotNull) ----

    public static void checkNotNull(Object value) {
        // The exception from this form carries no parameter or expression name.
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // ---- non-null platform results (Intrinsics.checkNotNullExpressionValue) ----

    /** Throws a NullPointerException "&lt;expression&gt; must not be null". */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    // ---- lateinit (Intrinsics.throwUninitializedPropertyAccessException) ----

    /** Throws kotlin.UninitializedPropertyAccessException for the named lateinit property. */
    public static void throwUninitialized(String propertyName) {
        // Intrinsics always throws here; the void return only lets callers use it as a statement.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }

    // ---- lazy (kotlin.LazyKt.lazy: synchronized, computed once on first getValue) ----

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // If the initializer throws, nothing is cached, and the next getValue runs it again.
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        // Builds a lazy from an initializer, the same as lazy, not from a value that already
        // exists.
        return lazy(initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return lazy(initializer);
    }

    // ---- other helpers ----

    /** Runs the task now, on the calling thread, and hands back what it returns. */
    public static <T> T submit(Function0<? extends T> task) {
        // No thread is involved; an exception from the task reaches the caller directly.
        return task.invoke();
    }

    /** Returns {@code base} followed by {@code suffix}: appendTo(".txt", "a") is "a.txt". */
    public static String appendTo(String suffix, String base) {
        return base + suffix;
    }

    /**
     * Drops the stack frames above the last frame of {@code className}, so that the throwable
     * appears to come from that class's caller (Intrinsics' sanitizeStackTrace). Returns it.
     */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        // Starting at -1 keeps a trace without the class whole, because copyOfRange(stack, 0,
        // length) copies everything.
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            // The last match is kept, so all of the class's frames, even repeated or nested ones,
            // are dropped.
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        // Example: frames [Checks, Checks, Caller, Main] give last 1 and keep [Caller, Main].
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }

    private static NullPointerException parameterIsNull(String paramName) {
        StackTraceElement caller = null;
        // The first frame owned by neither class is taken as the method that received the null;
        // when none is found, the message leaves the method out.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String owner = element.getClassName();
            if (!owner.equals(Checks.class.getName()) && !owner.equals(Thread.class.getName())) {
                caller = element;
                break;
            }
        }
        // Example: caller app.Foo.bar with paramName x gives "Parameter specified as non-null is
        // null: method app.Foo.bar, parameter x".
        String where = caller == null ? "" : "method " + caller.getClassName() + "." + caller.getMethodName() + ", ";
        NullPointerException npe = new NullPointerException(
                "Parameter specified as non-null is null: " + where + "parameter " + paramName);
        // Trimming this class's frames makes the exception appear thrown where the check was
        // called.
        return sanitizeStackTrace(Checks.class.getName(), npe);
    }
}
