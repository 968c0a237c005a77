// Stand-in for shrunk outlines (a2.b_2): the end of a string concatenation, and the cast a manifest Glide
// module gets before it registers its components.
package a2;

public final class b_2 {
    private b_2() {
    }

    /** builder with number and text appended, as a string. */
    public static String t(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    /** The app declares no manifest Glide module, so any object found there fails the cast. */
    public static void w(Object module) {
        throw new ClassCastException(module.getClass().getName() + " is not a Glide module");
    }
}
