/*
 * Drives a screen's view from its ActionBarConfig across the fragment lifecycle. onCreate decides
 * whether the activity's options menu is used, and onCreateView builds and stores the binding.
 * onViewCreated asks the subclass for a toolbar and either fills it with its own menu or hands it
 * to the activity as the action bar, and onDestroyView drops both references. Subclasses override
 * getLayoutId or createBinding, createToolbar, getConfig and the menu hooks; the framework's
 * options-menu calls and the toolbar's item clicks both end in those hooks.
 */
package com.dravavel.fileall.suite.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import actionbar.ActionBarConfig;
import actionbar.ActionBarMode;
import actionbar.BaseActionBarActivity;
import actionbar.FragmentClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen base: inflates the screen's binding, creates its toolbar and sets it up as the
 * screen's ActionBarConfig says. A HOME screen puts its toolbar in the activity's action bar when
 * its view is created and gets the options menu; a screen whose mode shows a custom bar
 * (useToolbar) keeps its own toolbar with the config's menu, refreshed by the activity's
 * MultiActionBarFragmentManager when the screen is shown. Either menu reaches the screen through
 * onCreateActionMenu, onPrepareActionMenu and onActionItemSelected.
 */
public abstract class AbsFragment<VB extends ViewBinding> extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    /** The toolbar createToolbar gave for the current view; null without a view or a toolbar. */
    private Toolbar toolbar;

    /** The binding kept by the base for screens that do not keep their own. */
    private ViewBinding viewBinding;

    /**
     * Only the base createBinding reads this, but every subclass must implement it because it is
     * abstract.
     */
    public abstract int getLayoutId();

    /** Builds the screen's binding; the base form wraps the inflated layout of getLayoutId(). */
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot stays false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        // ViewBinding has the single method getRoot, so a lambda that returns the inflated root
        // serves as the binding.
        return () -> root;
    }

    public ViewBinding getViewBinding() {
        return viewBinding;
    }

    public void bindView(ViewBinding binding) {
        this.viewBinding = binding;
    }

    /** The binding of the current view; throws before the view is created. */
    @SuppressWarnings("unchecked")
    public final VB requireBinding() {
        // Going through getViewBinding lets a screen that keeps its own binding, and overrides
        // that getter, still be found here.
        ViewBinding binding = getViewBinding();
        if (binding == null) {
            throw new IllegalStateException("Fragment " + this + " has no view binding.");
        }
        // The cast is unchecked, so a binding of the wrong class only fails where the caller uses
        // it as VB.
        return (VB) binding;
    }

    /**
     * getConfig is read again at every step below, so an override should return the same values
     * each time.
     */
    public ActionBarConfig getConfig() {
        return ActionBarConfig.DEFAULT;
    }

    /** The screen's toolbar, taken from its binding when the view is created; null for none. */
    public Toolbar createToolbar() {
        return null;
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    /** Runs once the toolbar is created and, for a HOME screen, set as the action bar. */
    public void onActionBarSetup() {
        // An override that skips super loses the back icon for homeAsUp screens.
        if (toolbar != null && getConfig().homeAsUp) {
            applyNavigationIcon();
        }
    }

    /** A tap on the toolbar; screens that react to it override this. */
    public void onToolbarClicked() {
    }

    /** The action mode of the activity started (true) or finished (false). */
    public void onActionChanged(boolean active) {
    }

    public void onCreateActionMenu(Menu menu, MenuInflater inflater) {
        int menuResId = getConfig().menuResId;
        // Zero means no menu, since a real resource id is never zero.
        if (menuResId != 0) {
            inflater.inflate(menuResId, menu);
        }
    }

    public void onPrepareActionMenu(Menu menu) {
    }

    public boolean onActionItemSelected(MenuItem item) {
        return false;
    }

    public final void setHomeIcon(int iconResId) {
        // Before onViewCreated or after onDestroyView there is no toolbar, and the call does
        // nothing.
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
        }
    }

    /**
     * Shows title on the screen's toolbar (nothing without one); through the action bar when the
     * toolbar is it, or the activity's onPostCreate puts the window title back.
     */
    public final void setTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            ActionBar actionBar = getActivity() instanceof AppCompatActivity
                    ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
            // Only a HOME screen that does not keep its own toolbar had that toolbar made the
            // support action bar by attachActionBar, so only then is the bar's title set as well.
            if (actionBar != null && !getConfig().useToolbar && getConfig().actionBarMode == ActionBarMode.HOME) {
                actionBar.setTitle(title);
            }
        }
    }

    /** Whether the screen shows in the night (dark) theme. */
    public final boolean isDarkMode() {
        // uiMode packs several fields; masking keeps only the night bits, so a NO or UNDEFINED
        // value gives false.
        int night = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public final void applyNavigationIcon() {
        setHomeIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    /** getConfig(), as the file lists read it. */
    public final ActionBarConfig getToolbarConfig() {
        return getConfig();
    }

    /** getActivityHost(), as the file lists read it (its delegate starts their action mode). */
    public final BaseActionBarActivity getActionBarHost() {
        return getActivityHost();
    }

    /** Shows a message at the bottom of the screen for duration (a Snackbar length). */
    public void showSnackbar(String msg, int duration) {
        com.google.android.material.snackbar.Snackbar.make(requireView(), msg, duration).show();
    }

    /** The action bar activity hosting this screen; null when the screen is not attached to one. */
    public final BaseActionBarActivity getActivityHost() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActionBarActivity ? (BaseActionBarActivity) activity : null;
    }

    /** The activity's action bar manager, read on first use. */
    @SuppressWarnings("unchecked")
    public final <T> Lazy<T> abLazy() {
        // The lambda runs on the first getValue, not here, so requireActivity throws only if the
        // screen is detached at that moment; the host must be a BaseActionBarActivity.
        return LazyKt.lazy(() -> (T) ((BaseActionBarActivity) requireActivity()).fragmentManager.getValue());
    }

    /** Puts the toolbar in the activity's action bar with the config's home and title flags. */
    public final void attachActionBar() {
        FragmentActivity activity = getActivity();
        if (toolbar == null || !(activity instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        // The bar is fetched after setSupportActionBar, so the flags below go to the bar that
        // wraps this toolbar.
        compatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = compatActivity.getSupportActionBar();
        if (actionBar != null) {
            ActionBarConfig config = getConfig();
            actionBar.setDisplayHomeAsUpEnabled(config.homeAsUp);
            actionBar.setDisplayShowTitleEnabled(config.showTitle);
            if (config.subtitleResId != 0) {
                actionBar.setSubtitle(config.subtitleResId);
            }
        }
        // Rebuilding the options menu makes the activity query its screens' menus again for the
        // new bar.
        compatActivity.invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen with its own toolbar fills the toolbar's menu; the others use the activity's.
        ActionBarConfig config = getConfig();
        // When this is false, the framework never calls onCreateOptionsMenu here, and
        // onCreateActionMenu then runs only when onViewCreated fills a useToolbar screen's
        // toolbar.
        setHasOptionsMenu(config.hasOptionsMenu && !config.useToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBinding binding = createBinding(inflater, container);
        // The binding is stored before the root is returned, so requireBinding works from
        // onViewCreated onward.
        bindView(binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = createToolbar();
        if (toolbar != null) {
            ActionBarConfig config = getConfig();
            toolbar.setOnClickListener(new FragmentClickListener(this, 0));
            if (config.useToolbar) {
                if (config.titleResId != 0) {
                    toolbar.setTitle(config.titleResId);
                }
                Menu menu = toolbar.getMenu();
                // Clearing first keeps menu items from doubling if the same toolbar is set up
                // again.
                menu.clear();
                onCreateActionMenu(menu, new androidx.appcompat.view.SupportMenuInflater(toolbar.getContext()));
                toolbar.setOnMenuItemClickListener(this::onActionItemSelected);
            } else if (config.actionBarMode == ActionBarMode.HOME) {
                attachActionBar();
            }
        }
        // Runs with or without a toolbar; the base version does nothing when there is none.
        onActionBarSetup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are dropped so the old views are not held past their lifetime; requireBinding then
        // throws until the next onCreateView.
        toolbar = null;
        viewBinding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateActionMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        onPrepareActionMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onActionItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
