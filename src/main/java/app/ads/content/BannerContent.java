/*
 * AdContent whose destroy step passes straight to the view's own destroy.
 */
package app.ads.content;

import tc.g_2;

import refs.IdRef;

/**
 * A loaded inline banner: the banner view itself.
 */
public final class BannerContent extends AdContent {
    public final g_2 view;

    public BannerContent(IdRef key, g_2 view) {
        super(key);
        this.view = view;
    }

    @Override
    protected void destroy() {
        view.destroy();
    }
}
