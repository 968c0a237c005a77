/*
 * Interface giving access to an ad's view.
 */
package app.ads;

import android.view.View;

/**
 * A holder of the view an ad is shown in.
 */
public interface AdHolder {
    View getView();
}
