package shared;

import androidx.lifecycle.MutableLiveData;

/**
 * The consent outcome shared between the consent manager, which sets it, and the ads manager,
 * which observes it: the full config (canRequestAds), then changes to limited ads (personalized)
 * and to whether ads may be requested (formAvailable) after the consent form.
 */
public final class SharedStore {
    public final MutableLiveData canRequestAds = new MutableLiveData();
    public final MutableLiveData personalized = new MutableLiveData();
    public final MutableLiveData formAvailable = new MutableLiveData();
}
