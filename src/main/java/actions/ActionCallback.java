/*
 * Interface for one click handler invoked with no arguments.
 */
package actions;

/** A click action run by perform (the merged callback app.inputcontent.OnTapListener is one). */
public interface ActionCallback {
    void perform();
}
