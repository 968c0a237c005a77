/*
 * Settings row for a legal or app-info entry chosen by an int kind. The constructor picks the
 * title string, getTitle appends a fixed version number for kind 3, and openPage either opens a
 * fixed web address or calls ViewUtils.openAppPage.
 */
package app.settings;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dravavel.fileall.R;

import views.ViewUtils;

public final class LegalPage extends WebPage {
    public final int kind;

    public LegalPage(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                titleRes = R.string.title_reviews;
                return;
            case 2:
                titleRes = R.string.title_terms_of_service;
                return;
            case 3:
                titleRes = R.string.title_version;
                return;
            // Kind 0 and any unlisted kind get the licenses title.
            default:
                titleRes = R.string.title_licenses;
                return;
        }
    }

    @Override
    public final String getTitle(Context context) {
        switch (kind) {
            case 3:
                // Kind 3 shows the version title followed by a fixed version number.
                return super.getTitle(context).concat(" 1.0.19");
            default:
                return super.getTitle(context);
        }
    }

    @Override
    public final void openPage(FragmentActivity fragment) {
        switch (kind) {
            case 0:
                ViewUtils.openUrl(fragment, "https://legal.example/licenses");
                return;
            case 1:
                ViewUtils.openAppPage(fragment);
                return;
            case 2:
                ViewUtils.openUrl(fragment, "https://legal.example/terms-conditions");
                return;
            // Kinds 1 and 3 and any unlisted kind open the app page; only kinds 0 and 2 load a web
            // address.
            default:
                ViewUtils.openAppPage(fragment);
        }
    }
}
