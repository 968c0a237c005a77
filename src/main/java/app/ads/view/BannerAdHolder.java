/*
 * Holds a banner layout and places a banner's view inside it. The constructor keeps the root view
 * and looks up the container once. bindContent then empties the container and attaches the
 * banner's view, detaching it from any other ViewGroup first.
 */
package app.ads.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.dravavel.fileall.R;

import app.ads.content.AdContent;
import app.ads.content.BannerContent;
import app.view.ViewFinder;

import java.util.Objects;

public final class BannerAdHolder extends AdViewHolder {

    public final View view;
    public final ViewGroup container;

    public BannerAdHolder(@NonNull View view) {
        this.view = view;
        container = (ViewGroup) ViewFinder.find(this, R.id.ad_banner_container);
    }

    @Override
    public final View getView() {
        return view;
    }

    public final void bindContent(AdContent content) {

        BannerContent c = (BannerContent) content;

        // Clearing the container first also detaches the banner's view if it was already in it, so
        // its parent becomes null and the check below adds it again.
        container.removeAllViews();

        ViewGroup parent = container;
        View view = c.view;
        ViewParent currentParent = view.getParent();

        if (!Objects.equals(currentParent, parent)) {
            // A view can only have one parent, so detach it from its old one first.
            if (currentParent instanceof ViewGroup) {
                ((ViewGroup) currentParent).removeView(view);
            }
            parent.addView(view);
        }
    }
}
