/*
 * Interface for a counted holder with two LiveData values; isActive and isOverLimit test the
 * count, so setCount changes their answers.
 */
package store;

import androidx.lifecycle.MutableLiveData;

/**
 * A counted holder: primary data holds its load state, count how far it got.
 */
public interface Controller {
    MutableLiveData getPrimaryData();

    /** True once the count is positive. */
    boolean isActive();

    MutableLiveData getSecondaryData();

    void setCount(int count);

    /** Back to the start: count 0 and state IDLE. */
    void reset();

    /** True once the count exceeds one. */
    boolean isOverLimit();

    int getCount();
}
