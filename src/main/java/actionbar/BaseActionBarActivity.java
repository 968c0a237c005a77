/*
 * Base activity that switches status bar styling when a support action mode starts or finishes,
 * then tells the lazily built MultiActionBarFragmentManager. The bar style is applied before the
 * manager is notified. Night mode is read once from the configuration's uiMode and cached. The
 * other lifecycle overrides only pass through to super, and most are final, so subclasses cannot
 * hook them.
 */
package actionbar;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import android.content.res.Configuration;

import androidx.appcompat.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager;

import kotlin.Lazy;

import range.Checks;

import refs.IdRef;

import compat.VersionCheck;

/**
 * Abstract Activity.
 * */
public abstract class BaseActionBarActivity extends AppCompatActivity {

    /**
     * Built on first getValue through ActionBarFragmentManagerFactory; the action mode callbacks
     * cast the value to MultiActionBarFragmentManager.
     */
    public final Lazy fragmentManager = Checks.lazy(ActionBarFragmentManagerFactory.INSTANCE);

    public static final int DEFAULT_FLAG;

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK and compares it with UI_MODE_NIGHT_YES; the Lazy keeps
     * the first result for this activity instance.
     */
    public final Lazy isNightMode = Checks.lazy(() -> (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Checks.checkParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onSupportActionModeFinished(ActionMode mode) {
        Checks.checkParameter(mode, "mode");
        // Puts the normal day or night bar back first, then reports that no action mode is active.
        applyStatusBarStyle(false);
        ((MultiActionBarFragmentManager) fragmentManager.getValue()).onActionChanged(false);
    }

    @Override
    public final void onSupportActionModeStarted(ActionMode mode) {
        Checks.checkParameter(mode, "mode");
        // The accent bar goes up first, then the manager hears that an action mode is active.
        applyStatusBarStyle(true);
        ((MultiActionBarFragmentManager) fragmentManager.getValue()).onActionChanged(true);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Checks.checkParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    /**
     * true gives the accent color with light-bar appearance (dark icons); false picks white or the
     * night color from isNightMode. Below API 23 neither branch changes anything, because both
     * guard their calls with the version check.
     */
    public final void applyStatusBarStyle(boolean isStatusBarLightMode) {
        if (isStatusBarLightMode) {
            Window window = getWindow();
            Checks.checkExpression(window, "getWindow(...)");
            View decorView = window.getDecorView();
            // bar appearance controller matching the platform version
            WindowInsetsControllerCompat appearance = new WindowInsetsControllerCompat(window, decorView);
            if (VersionCheck.sdkInt >= 23) {
                appearance.setAppearanceLightStatusBars(true);
                setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.accent));
            }
        } else {
            Window window = getWindow();
            Checks.checkExpression(window, "getWindow(...)");
            Lazy nightMode = this.isNightMode;
            // Reading the Lazy again at the color choice below returns this same cached value.
            boolean nightModeValue = (Boolean) nightMode.getValue();
            View decorView = window.getDecorView();
            // bar appearance controller matching the platform version
            WindowInsetsControllerCompat appearance = new WindowInsetsControllerCompat(window, decorView);
            if (VersionCheck.sdkInt >= 23) {
                // Dark icons on the white day bar, light ones at night; the color follows the
                // night mode value: night color when true, white otherwise.
                appearance.setAppearanceLightStatusBars(!nightModeValue);
                if ((Boolean) nightMode.getValue()) {
                    setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.nightStatusBarColor));
                } else {
                    setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.allWhite));
                }
            }
        }
    }

    public final void setStatusBarColor(IdRef ref) {
        // The color resource is resolved on every version, but it is applied only from API 21,
        // where Window.setStatusBarColor exists.
        int color = ContextCompat.getColor(this, ref.id);
        Window window = getWindow();
        Checks.checkExpression(window, "getWindow(...)");
        if (VersionCheck.sdkInt >= 21) {
            window.setStatusBarColor(color);
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
