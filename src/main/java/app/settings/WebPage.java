package app.settings;

import androidx.fragment.app.z_2;

/**
 * Settings row whose tap opens a page through openPage.
 */
public abstract class WebPage extends MenuItem2 {
    public abstract void openPage(z_2 fragment);
}
