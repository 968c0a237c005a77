/*
 * Gathers the audio info screen's views into typed fields. inflate builds the layout and hands its
 * root to bind. bind finds every view before testing any, so a failure reports one id even when
 * several are absent. This screen carries a duration row where the image screen has dimensions.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of info_audio_frag: the audio info screen's rows, preview, toolbar and ad stubs.
 */
public final class InfoAudioBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ViewStub adBannerStub;
    public final ViewStub adGNativeStub;
    public final NameValueView durationNVView;
    public final NameValueView kindNVView;
    public final NameValueView modifiedNVView;
    public final NameValueView nameNVView;
    public final ImageView preview;
    public final NameValueView sizeNVView;
    public final MaterialToolbar titleToolbar;
    public final NameValueView whereNVView;

    public InfoAudioBinding(
            CoordinatorLayout rootView,
            ViewStub adBannerStub,
            ViewStub adGNativeStub,
            NameValueView durationNVView,
            NameValueView kindNVView,
            NameValueView modifiedNVView,
            NameValueView nameNVView,
            ImageView preview,
            NameValueView sizeNVView,
            MaterialToolbar titleToolbar,
            NameValueView whereNVView) {
        this.rootView = rootView;
        this.adBannerStub = adBannerStub;
        this.adGNativeStub = adGNativeStub;
        this.durationNVView = durationNVView;
        this.kindNVView = kindNVView;
        this.modifiedNVView = modifiedNVView;
        this.nameNVView = nameNVView;
        this.preview = preview;
        this.sizeNVView = sizeNVView;
        this.titleToolbar = titleToolbar;
        this.whereNVView = whereNVView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InfoAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflated root its layout params without attaching it; attaching is
        // left to the flag below.
        View root = inflater.inflate(R.layout.info_audio_frag, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoAudioBinding bind(View root) {
        ViewStub adBannerStub = root.findViewById(R.id.adBannerStub);
        ViewStub adGNativeStub = root.findViewById(R.id.adGNativeStub);
        NameValueView durationNVView = root.findViewById(R.id.durationNVView);
        NameValueView kindNVView = root.findViewById(R.id.kindNVView);
        NameValueView modifiedNVView = root.findViewById(R.id.modifiedNVView);
        NameValueView nameNVView = root.findViewById(R.id.nameNVView);
        ImageView preview = root.findViewById(R.id.preview);
        NameValueView sizeNVView = root.findViewById(R.id.sizeNVView);
        MaterialToolbar titleToolbar = root.findViewById(R.id.titleToolbar);
        NameValueView whereNVView = root.findViewById(R.id.whereNVView);
        // A single test over all ten lookups; the id search below runs only when it fails.
        if (adBannerStub == null || adGNativeStub == null || durationNVView == null || kindNVView == null || modifiedNVView == null || nameNVView == null || preview == null || sizeNVView == null || titleToolbar == null || whereNVView == null) {
            // Never reported as 0: reaching this branch means at least one assignment below fires.
            int missing = 0;
            // Later assignments overwrite earlier ones and run in reverse field order, so the
            // first missing field wins. Example: with whereNVView and durationNVView both null,
            // missing ends at durationNVView's id, which is the one named.
            if (whereNVView == null) missing = R.id.whereNVView;
            if (titleToolbar == null) missing = R.id.titleToolbar;
            if (sizeNVView == null) missing = R.id.sizeNVView;
            if (preview == null) missing = R.id.preview;
            if (nameNVView == null) missing = R.id.nameNVView;
            if (modifiedNVView == null) missing = R.id.modifiedNVView;
            if (kindNVView == null) missing = R.id.kindNVView;
            if (durationNVView == null) missing = R.id.durationNVView;
            if (adGNativeStub == null) missing = R.id.adGNativeStub;
            if (adBannerStub == null) missing = R.id.adBannerStub;
            // The message carries the id's resource name, not its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
        }
        // A root of any type other than CoordinatorLayout makes this cast throw
        // ClassCastException.
        return new InfoAudioBinding((CoordinatorLayout) root, adBannerStub, adGNativeStub, durationNVView, kindNVView, modifiedNVView, nameNVView, preview, sizeNVView, titleToolbar, whereNVView);
    }
}
