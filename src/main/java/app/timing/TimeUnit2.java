/*
 * Four fixed unit instances, with no fields, that are told apart only by identity.
 */
package app.timing;

public final class TimeUnit2 {
    public static final TimeUnit2 SECONDS = new TimeUnit2();
    public static final TimeUnit2 MINUTES = new TimeUnit2();
    public static final TimeUnit2 HOURS = new TimeUnit2();
    public static final TimeUnit2 DAYS = new TimeUnit2();
}
