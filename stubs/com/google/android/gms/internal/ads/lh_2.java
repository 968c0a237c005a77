// Stand-in for the Google Mobile Ads SDK's native ad delegate (obfuscated internal.ads.lh_2):
// the assets of an ad; offline they are the placeholder's. Reads declare RemoteException as the
// SDK's remote calls do.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class lh_2 {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final String store;
    public final String price;
    public final String advertiser;
    public final double starRating;
    public final Media media;

    public lh_2(String headline, String body, String callToAction, String store, String price,
            String advertiser, double starRating, Media media) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.price = price;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.media = media;
    }

    public String q() throws RemoteException {
        return headline;
    }

    public Media i() throws RemoteException {
        return media;
    }

    public String n() throws RemoteException {
        return body;
    }

    public String t() throws RemoteException {
        return callToAction;
    }

    public String D() throws RemoteException {
        return store;
    }

    public String z() throws RemoteException {
        return price;
    }

    public String m() throws RemoteException {
        return advertiser;
    }

    /** The star rating, -1 when the ad has none. */
    public double e() throws RemoteException {
        return starRating;
    }

    /** Media content delegate. */
    public static final class Media {
        public final boolean hasVideo;
        public final android.graphics.drawable.Drawable image;

        public Media(boolean hasVideo, android.graphics.drawable.Drawable image) {
            this.hasVideo = hasVideo;
            this.image = image;
        }

        public boolean l() throws RemoteException {
            return hasVideo;
        }
    }
}
