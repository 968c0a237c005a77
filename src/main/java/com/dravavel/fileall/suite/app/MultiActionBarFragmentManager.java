/*
 * Tracks which of several toolbar-owning screens is active. Showing or reparenting a screen makes
 * it the active one and re-prepares its toolbar menu. Action mode changes are passed only to that
 * screen, and the last screen shown stays active until another is shown.
 */
package com.dravavel.fileall.suite.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * The bars of several screens with their own toolbar (the tabs, a home content page): the one
 * shown last is the active one; its toolbar menu is refreshed when shown, and the activity's
 * action mode changes reach it.
 */
public final class MultiActionBarFragmentManager {

    public AbsFragment<?> activeFragment;

    /** Makes the fragment just shown the active one; refresh re-prepares its toolbar menu. */
    public final void showFragment(AbsFragment<?> fragment, boolean refresh) {
        activeFragment = fragment;
        Toolbar toolbar = fragment.getToolbar();
        if (refresh && toolbar != null) {
            fragment.onPrepareActionMenu(toolbar.getMenu());
        }
    }

    /** A child screen's toolbar shown in the parent's bar container instead of its own place. */
    public final void setActiveFragment(AbsFragment<?> fragment, ViewGroup container) {
        Toolbar toolbar = fragment.getToolbar();
        // A view can have only one parent, so the toolbar is taken out of its current one before
        // it is added; nothing moves when it already sits in container.
        if (toolbar != null && toolbar.getParent() != container) {
            if (toolbar.getParent() instanceof ViewGroup) {
                ((ViewGroup) toolbar.getParent()).removeView(toolbar);
            }
            // This leaves container holding only this toolbar.
            container.removeAllViews();
            container.addView(toolbar);
            container.setVisibility(View.VISIBLE);
        }
        showFragment(fragment, true);
    }

    public final void onActionChanged(boolean active) {
        // A screen removed from its activity since it was shown gets no call.
        if (activeFragment != null && activeFragment.isAdded()) {
            activeFragment.onActionChanged(active);
        }
    }
}
