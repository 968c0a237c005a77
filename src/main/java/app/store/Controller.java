/*
 * Implementers write only the four abstract methods; each default forwards one store.Controller
 * call to one of them without adding logic, so all behaviour lives in the implementation.
 */
package app.store;

import androidx.lifecycle.MutableLiveData;

/**
 * store.Controller under the names the app.ui.state holders use: live data and live count are
 * its primary and secondary data, refresh its reset, multiple its over-limit.
 */
public interface Controller extends store.Controller {
    MutableLiveData getLiveData();

    MutableLiveData getLiveCount();

    void refresh();

    boolean isMultiple();

    @Override
    default MutableLiveData getPrimaryData() {
        return getLiveData();
    }

    @Override
    default MutableLiveData getSecondaryData() {
        return getLiveCount();
    }

    @Override
    default void reset() {
        refresh();
    }

    @Override
    default boolean isOverLimit() {
        return isMultiple();
    }
}
