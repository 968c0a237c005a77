/*
 * Base for ad holders; it stores bound content and sets the root view's visibility through
 * getView.
 */
package app.ads.view;

import app.ads.AdHolder;
import app.ads.content.AdContent;

public abstract class AdViewHolder implements AdHolder {

    public AdContent content;

    public final void setAdVisibility(int visibility) {
        getView().setVisibility(visibility);
    }
}
