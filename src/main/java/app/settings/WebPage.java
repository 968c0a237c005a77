/*
 * Menu row whose subclasses decide what openPage opens for an activity.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

public abstract class WebPage extends MenuItem2 {
    public abstract void openPage(FragmentActivity fragment);
}
