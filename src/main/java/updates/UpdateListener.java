/*
 * Single-method callback: implementers receive one v_2 value per call.
 */
package updates;

/** Told of each media update. */
public interface UpdateListener {
    void onMediaUpdate(android.support.v4.media.v_2 value);
}
