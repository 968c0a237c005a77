package actionbar;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import actionmode.ActionModeRef;

import compat.CompatActivity;

import controls.BarAppearance;

import deferred.IndexedLambda;

import insets.BarAppearance20;
import insets.BarAppearance23;
import insets.BarAppearance26;
import insets.BarAppearance30;

import keyboard.KeyboardControl;

import kotlin.Lazy;

import loader.ImageLoader;

import range.Checks;

import refs.IdRef;

import results.Resolved;

import compat.VersionCheck;

/**
 * Abstract Activity.
 * */
public abstract class BaseActionBarActivity extends CompatActivity {

    /**
     * Created on first use, through the factory's produce method.
     */
    public final Lazy fragmentManager = Checks.lazy(ActionBarFragmentManagerFactory.INSTANCE);

    public static final int DEFAULT_FLAG;

    public final Lazy isNightMode = Checks.lazy(new IndexedLambda(14, this));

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
    public final void onModeFinished(ActionModeRef mode) {
        Checks.checkParameter(mode, "mode");
        applyStatusBarStyle(false);
    }

    @Override
    public final void onModeStarted(ActionModeRef mode) {
        Checks.checkParameter(mode, "mode");
        // A started action mode always gets the light style with the accent color; finishing it
        // restores the night or day style.
        applyStatusBarStyle(true);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Checks.checkParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    public final void applyStatusBarStyle(boolean isStatusBarLightMode) {
        if (isStatusBarLightMode) {
            Window window = getWindow();
            Checks.checkExpression(window, "getWindow(...)");
            View decorView = window.getDecorView();
            KeyboardControl keyboardControl = new KeyboardControl(decorView);
            int sdk = Build.VERSION.SDK_INT;
            // bar appearance controller matching the platform version
            BarAppearance appearance;
            // The insets controller only exists from API 30, and its window field is filled in
            // after construction.
            if (sdk >= 30) {
                BarAppearance30 appearance30 = new BarAppearance30(window.getInsetsController(), keyboardControl);
                appearance = appearance30;
                appearance30.window = window;
            } else {
                // Older versions fall back step by step to the nearest supported controller, and
                // below 20 a plain BarAppearance is used.
                appearance = sdk >= 26 ? new BarAppearance26(window, keyboardControl)
                        : sdk >= 23 ? new BarAppearance23(window, keyboardControl)
                        : sdk >= 20 ? new BarAppearance20(window, keyboardControl) : new BarAppearance();
            }
            // Light status bar icons and the color are applied only from API 23; on older versions
            // the bar stays unchanged.
            if (VersionCheck.sdkInt >= 23) {
                appearance.setLightStatusBars(true);
                setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.accent));
            }
        } else {
            Window window = getWindow();
            Checks.checkExpression(window, "getWindow(...)");
            Lazy nightMode = this.isNightMode;
            // Reading the value runs the lazy initializer on the first call; the value is read
            // again below.
            boolean nightModeValue = (Boolean) nightMode.getValue();
            View decorView = window.getDecorView();
            KeyboardControl keyboardControl = new KeyboardControl(decorView);
            int sdk = Build.VERSION.SDK_INT;
            // bar appearance controller matching the platform version
            BarAppearance appearance;
            if (sdk >= 30) {
                BarAppearance30 appearance30 = new BarAppearance30(window.getInsetsController(), keyboardControl);
                appearance = appearance30;
                appearance30.window = window;
            } else {
                appearance = sdk >= 26 ? new BarAppearance26(window, keyboardControl)
                        : sdk >= 23 ? new BarAppearance23(window, keyboardControl)
                        : sdk >= 20 ? new BarAppearance20(window, keyboardControl) : new BarAppearance();
            }
            if (VersionCheck.sdkInt >= 23) {
                // Light icons are tied to the night mode value here, and the color follows the
                // same value: night color when true, white otherwise.
                appearance.setLightStatusBars(nightModeValue);
                if ((Boolean) nightMode.getValue()) {
                    setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.nightStatusBarColor));
                } else {
                    setStatusBarColor(new IdRef(com.dravavel.fileall.R.color.allWhite));
                }
            }
        }
    }

    public final void setStatusBarColor(IdRef ref) {
        Resolved color = ImageLoader.resolveColor(this, ref);
        Window window = getWindow();
        Checks.checkExpression(window, "getWindow(...)");
        // The color is resolved before this check, but setStatusBarColor only exists from API 21.
        if (VersionCheck.sdkInt >= 21) {
            window.setStatusBarColor(((Number) color.value).intValue());
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
