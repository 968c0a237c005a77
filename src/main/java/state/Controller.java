/*
 * Adapter interface: implementers supply registry, registry owner, onResume and isMultiple, and
 * the default methods map store.Controller's members and a few extra names onto those.
 */
package state;

import androidx.lifecycle.MutableLiveData;

/**
 * store.Controller under the names app.viewstate.StateHolder uses: registry and registry owner
 * are its primary and secondary data, onResume its reset, multiple its over-limit.
 */
public interface Controller extends store.Controller {
    MutableLiveData getRegistry();

    MutableLiveData getRegistryOwner();

    void onResume();

    boolean isMultiple();

    @Override
    default MutableLiveData getPrimaryData() {
        return getRegistry();
    }

    @Override
    default MutableLiveData getSecondaryData() {
        return getRegistryOwner();
    }

    @Override
    default void reset() {
        onResume();
    }

    @Override
    default boolean isOverLimit() {
        return isMultiple();
    }

    /** The names app.files2.ImageLoader's state helpers use: state data is the primary data. */
    default MutableLiveData getStateData() {
        return getPrimaryData();
    }

    /** The current state held in the state data. */
    default Object getState() {
        // Returns the raw value, which is null until the primary data has been set.
        return getPrimaryData().getValue();
    }

    /** How many times the holder entered RUNNING: its count. */
    default int getRunCount() {
        // Run count is read and written through getCount and setCount, so run count and count are
        // always the same number.
        return getCount();
    }

    /** Leaves RUNNING for PAUSED. */
    default void stop() {
        // PAUSED goes into the same primary data that getState reads, so getState returns PAUSED
        // after this call.
        utils.FileUtils.updateValue(getStateData(), loading.LoadState.PAUSED);
    }

    default void setRunCount(int count) {
        setCount(count);
    }
}
