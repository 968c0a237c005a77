/*
 * Holds the result of one ad load and its slot-side flags; each loaded ad either goes into
 * contentData for observers or is freed at once.
 */
package adload;

import androidx.lifecycle.MutableLiveData;

import app.ads.content.AdContent;
import loader.LoaderConfig;

/**
 * One load for a placement, shared by the slots showing it. contentData holds the loaded ad until a
 * slot takes it; released is set once no config is left to try.
 */
public final class PreloadedAd {
    public final LoaderConfig request;
    public final MutableLiveData<AdContent> contentData = new MutableLiveData<>();
    public boolean released;
    public boolean hidden;
    public boolean dispatched;

    public PreloadedAd(LoaderConfig request) {
        this.request = request;
    }

    /** Hands a loaded ad to the slots; a preload whose slot is gone frees the ad instead. */
    public void setContent(AdContent content) {
        // Example: a load that finishes after hidden was set releases that ad, and contentData
        // keeps its old value.
        if (hidden || released) {
            content.release();
            return;
        }
        contentData.setValue(content);
    }
}
