/*
 * Lets an observer show a short user message for a given length.
 */
package notify;

/**
 * Where an observer shows a short message to the user (a Snackbar on the screen it serves);
 * duration is the Snackbar length.
 */
public interface Messager {
    void show(String message, int duration);
}
