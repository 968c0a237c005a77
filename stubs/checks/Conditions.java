// Stand-in for the ads SDK's precondition helper (checks.Conditions).
package checks;

public final class Conditions {
    private Conditions() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
