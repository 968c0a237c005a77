/*
 * Binds a native ad to a layout that holds a NativeAdView, required headline and media views, and
 * up to seven optional asset views. The constructor looks up every view once. populate reads each
 * asset from the ad, writes it into its view, sets the view's visibility and registers the view on
 * nativeAdView, then attaches the ad with setNativeAd. Caught read failures become null, false or
 * zero, so the optional assets they affect are hidden and the bind is not aborted. A last pass
 * keeps at most one of rating, price and store visible.
 */
package app.ads.view;

import ad.l2_2;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravavel.fileall.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.lh_2;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mm;

import kotlin.ResultKt;

import hd.c_2;

import kotlin.Result;

import app.ads.content.AdContent;
import app.ads.content.NativeContent;
import app.view.ViewFinder;

public final class NativeAdHolder extends AdViewHolder {

    /**
     * Root of the layout; getView returns it, and findView searches inside it.
     */
    public final View view;
    public final NativeAdView nativeAdView;
    public final TextView headlineView;
    public final MediaView mediaView;
    /**
     * These fields are null when the layout has no view with the given id, since findViewById
     * returns null then; populate skips every null one.
     */
    @Nullable public final TextView bodyView;
    @Nullable public final TextView callToActionView;
    @Nullable public final ImageView iconView;
    @Nullable public final TextView storeView;
    @Nullable public final TextView priceView;
    @Nullable public final TextView advertiserView;
    @Nullable public final RatingBar starRatingView;

    public NativeAdHolder(@NonNull View contentView) {
        super();

        // This must be assigned before any lookup, because findView searches through getView,
        // which returns this field.
        view = contentView;

        // The three required views are cast directly, and populate uses them without null checks.
        nativeAdView = (NativeAdView) ViewFinder.find(this, R.id.ad_native_container);
        headlineView = (TextView) ViewFinder.find(this, R.id.ad_native_headline_view);
        mediaView = (MediaView) ViewFinder.find(this, R.id.ad_native_media_view);
        bodyView = findView(R.id.ad_native_body_view);
        callToActionView = findView(R.id.ad_native_call_to_action_view);
        iconView = findView(R.id.ad_native_icon_view);
        storeView = findView(R.id.ad_native_store_view);
        priceView = findView(R.id.ad_native_price_view);
        advertiserView = findView(R.id.ad_native_advertiser_view);
        starRatingView = findView(R.id.ad_native_star_rating_view);
    }

    @Override
    public final View getView() {
        return view;
    }

    /**
     * Precondition: content must be a NativeContent whose nativeAd is an mm; otherwise the casts
     * below throw ClassCastException.
     */
    public final void populate(@NonNull AdContent content) {

        c_2 nativeAd = ((NativeContent) content).nativeAd;
        mm ad = (mm) nativeAd;

        String headline;
        try {
            // On RemoteException the headline becomes null; the headline view is still shown and
            // is never hidden, unlike the optional text views.
            headline = ad.a.q();
        } catch (RemoteException e) {
            bi0 logger = lr.a;
            headline = null;
        }

        headlineView.setText(headline);
        nativeAdView.setHeadlineView(headlineView);

        lh_2 adDelegate = ad.a;

        l2_2 mediaContent;
        try {
            // A media content object is built only when adDelegate.i() returns non-null; a
            // RemoteException also leaves it null.
            if (adDelegate.i() != null) {
                mediaContent = new l2_2(adDelegate.i());
            } else {
                mediaContent = null;
            }
        } catch (RemoteException e) {
            bi0 logger = lr.a;
            mediaContent = null;
        }

        // This stays false when there is no media content or when mediaContent.a.l() throws, and
        // in both cases CENTER_CROP is applied.
        boolean hasVideo = false;
        if (mediaContent != null) {
            try {
                hasVideo = mediaContent.a.l();
            } catch (RemoteException e) {
                bi0 logger = lr.a;
            }
        }

        // When the value is true, the scale type is left as the layout set it.
        if (!hasVideo) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        nativeAdView.setMediaView(mediaView);

        l2_2 mediaContent2;
        try {
            if (adDelegate.i() != null) {
                mediaContent2 = new l2_2(adDelegate.i());
            } else {
                mediaContent2 = null;
            }
        } catch (RemoteException e) {
            bi0 logger = lr.a;
            mediaContent2 = null;
        }

        // When no media content could be built, setMediaContent is not called at all.
        if (mediaContent2 != null) {
            mediaView.setMediaContent(mediaContent2);
        }

        // Each text is read inside a catch-all; a failure is stored as a failure result and shown as no text.
        if (bodyView != null) {
            // The nested try separates two cases: a RemoteException gives null, and any other
            // Throwable gives a failure value. Both end as no text, and the view is hidden.
            Object body;
            try {
                try {
                    body = ad.a.n();
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                    body = null;
                }
            } catch (Throwable t) {
                body = ResultKt.createFailure(t);
            }
            // A failure result counts as no text, so bindText hides the view.
            bindText(this, bodyView, (String) (body instanceof Result.Failure ? null : body));
            // The view is registered on nativeAdView even when bindText has just hidden it.
            nativeAdView.setBodyView(bodyView);
        }

        if (callToActionView != null) {
            Object callToAction;
            try {
                try {
                    callToAction = ad.a.t();
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                    callToAction = null;
                }
            } catch (Throwable t) {
                callToAction = ResultKt.createFailure(t);
            }
            bindText(this, callToActionView, (String) (callToAction instanceof Result.Failure ? null : callToAction));
            nativeAdView.setCallToActionView(callToActionView);
        }

        if (storeView != null) {
            Object store;
            try {
                try {
                    store = ad.a.D();
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                    store = null;
                }
            } catch (Throwable t) {
                store = ResultKt.createFailure(t);
            }
            bindText(this, storeView, (String) (store instanceof Result.Failure ? null : store));
            nativeAdView.setStoreView(storeView);
        }

        if (priceView != null) {
            Object price;
            try {
                try {
                    price = ad.a.z();
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                    price = null;
                }
            } catch (Throwable t) {
                price = ResultKt.createFailure(t);
            }
            bindText(this, priceView, (String) (price instanceof Result.Failure ? null : price));
            nativeAdView.setPriceView(priceView);
        }

        if (advertiserView != null) {
            Object advertiser;
            try {
                try {
                    advertiser = ad.a.m();
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                    advertiser = null;
                }
            } catch (Throwable t) {
                advertiser = ResultKt.createFailure(t);
            }
            bindText(this, advertiserView, (String) (advertiser instanceof Result.Failure ? null : advertiser));
            nativeAdView.setAdvertiserView(advertiserView);
        }

        if (iconView != null) {
            // The drawable comes from the b field of ad.c; when ad.c is null, or b is null, the
            // view is hidden.
            lm icon = ad.c;
            Drawable drawable = icon != null ? icon.b : null;
            int visibility;

            // For a null drawable, setImageDrawable is skipped, so the view is only hidden and its
            // image is not replaced.
            if (drawable == null) visibility = View.GONE;
            else {
                iconView.setImageDrawable(drawable);
                visibility = View.VISIBLE;
            }
            iconView.setVisibility(visibility);
            nativeAdView.setIconView(iconView);
        }

        if (starRatingView != null) {

            // The value stays null for a -1 value or a RemoteException.
            Object rating = null;
            try {
                try {
                    double value = ad.a.e();
                    // -1 means the ad has no rating
                    if (value != -1.0) {
                        rating = value;
                    }
                } catch (RemoteException e) {
                    bi0 logger = lr.a;
                }
            } catch (Throwable t) {
                rating = ResultKt.createFailure(t);
            }

            // A failure value maps to 0.0 here, and a null value maps to 0 on the next line. So a
            // missing rating and a failed read both end as 0f.
            Double starRatingDouble = (Double) (rating instanceof Result.Failure ? 0.0 : rating);

            int visibility;
            float starRating = (float) (starRatingDouble != null ? starRatingDouble : 0D);

            // The star view is shown only from 4.2 up. For example, 4.5 is shown, while 4.1 and 0
            // are hidden; NaN is hidden too, because every comparison with NaN is false.
            if (!(starRating >= 4.2f)) visibility = View.GONE;
            else {
                visibility = View.VISIBLE;
            }

            // The rating is set even when the view is hidden.
            starRatingView.setRating(starRating);
            starRatingView.setVisibility(visibility);

            nativeAdView.setStarRatingView(starRatingView);
        }

        // This runs after every set...View call above, so each asset view is already registered on
        // nativeAdView when the ad is attached.
        nativeAdView.setNativeAd(nativeAd);

        // Only one of rating, price and store is shown, in that order of preference.
        if (starRatingView != null && starRatingView.getVisibility() == View.VISIBLE) {
            // The advertiser view is hidden whenever rating, price or store wins. For example, a
            // rating of 4.5 plus a non-empty price leaves only the rating visible.
            if (advertiserView != null) advertiserView.setVisibility(View.GONE);
            if (storeView != null) storeView.setVisibility(View.GONE);
            if (priceView != null) priceView.setVisibility(View.GONE);
        } else if (priceView != null && priceView.getVisibility() == View.VISIBLE) {
            if (advertiserView != null) advertiserView.setVisibility(View.GONE);
            if (storeView != null) storeView.setVisibility(View.GONE);
            if (starRatingView != null) starRatingView.setVisibility(View.GONE);
        } else if (storeView != null && storeView.getVisibility() == View.VISIBLE) {
            if (advertiserView != null) advertiserView.setVisibility(View.GONE);
            if (priceView != null) priceView.setVisibility(View.GONE);
            if (starRatingView != null) starRatingView.setVisibility(View.GONE);
        } else {
            // Here the advertiser view keeps the visibility bindText gave it, so it can show only
            // when none of the three is visible.
            if (starRatingView != null) starRatingView.setVisibility(View.GONE);
            if (storeView != null) storeView.setVisibility(View.GONE);
            if (priceView != null) priceView.setVisibility(View.GONE);
        }
    }

    /**
     * The result type is taken from the assignment target, so a view of the wrong class in the
     * layout throws ClassCastException when assigned to its field.
     */
    @Nullable
    public final <V extends View> V findView(@IdRes int viewId) {
        return getView().findViewById(viewId);
    }

    public static void bindText(NativeAdHolder itself, TextView view, String text) {

        // Null and empty strings both hide the view. setText still runs, so text from an earlier
        // bind is always replaced.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(text);
    }
}
