// Stand-in for kotlin.io's file-name helper under its shrunk name (ji.x_2): a name's extension.
package ji;

public final class x_2 {
    private x_2() {
    }

    /** The part of name after its last '.', or "" when it has none. */
    public static String f(String name) {
        return kotlin.text.StringsKt.substringAfterLast(name, '.', "");
    }
}
