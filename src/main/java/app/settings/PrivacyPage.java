/*
 * Settings row titled with the privacy policy string that opens a fixed privacy policy address
 * through ViewUtils.openUrl.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

import com.dravavel.fileall.R;

import views.ViewUtils;

public final class PrivacyPage extends WebPage {
    public PrivacyPage() {
        titleRes = R.string.title_privacy_policy;
    }

    @Override // app.settings.WebPage
    public final void openPage(FragmentActivity fragment) {
        ViewUtils.openUrl(fragment, "https://legal.example/privacy-policy");
    }
}
