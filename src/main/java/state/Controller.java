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
}
