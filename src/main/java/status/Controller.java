/*
 * Interface for a holder with two LiveData values and an integer level; isActive and isDeep test
 * that level, so setLevel changes their answers.
 */
package status;

import androidx.lifecycle.MutableLiveData;

/**
 * A holder with a live state and a nesting level.
 */
public interface Controller {
    MutableLiveData getLiveState();

    /** True once the level is positive. */
    boolean isActive();

    MutableLiveData getCurrentState();

    int getLevel();

    void setLevel(int level);

    /** Hands the current state to the holder's observers again. */
    void refresh();

    /** True once the level exceeds one. */
    boolean isDeep();
}
