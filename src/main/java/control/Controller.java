/*
 * Implementers write five methods under their own names and get store.Controller's five from them.
 * Each default override calls its named counterpart: getPrimaryData returns getCountLiveData,
 * reset calls dispose, isOverLimit returns hasMultiple and isActive returns hasCount. Overriding a
 * store.Controller method directly bypasses this mapping.
 */
package control;

import androidx.lifecycle.MutableLiveData;

/**
 * store.Controller under the names CountViewModel uses: count live data and live data are its
 * primary and secondary data, dispose its reset, hasCount active, hasMultiple over-limit.
 */
public interface Controller extends store.Controller {
    MutableLiveData getCountLiveData();

    MutableLiveData getLiveData();

    void dispose();

    boolean hasMultiple();

    boolean hasCount();

    @Override
    default MutableLiveData getPrimaryData() {
        return getCountLiveData();
    }

    @Override
    default MutableLiveData getSecondaryData() {
        return getLiveData();
    }

    @Override
    default void reset() {
        dispose();
    }

    @Override
    default boolean isOverLimit() {
        return hasMultiple();
    }

    @Override
    default boolean isActive() {
        return hasCount();
    }
}
