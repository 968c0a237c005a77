// Stand-in for com.bumptech.glide.manager.m_2, the obfuscated name of Glide's RequestManagerRetriever
// as the app's copy of its get(View) calls it: only its two private static helpers are used.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.Map;

public final class m_2 {
    private m_2() {
    }

    /** The activity a context belongs to, unwrapping ContextWrappers; null when there is none. */
    public static Activity a(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return a(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Maps the root view of every fragment that has one, children included, to its fragment. */
    public static void b(Collection<Fragment> topLevelFragments, Map<View, Fragment> result) {
        if (topLevelFragments == null) {
            return;
        }
        for (Fragment fragment : topLevelFragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            b(fragment.getChildFragmentManager().getFragments(), result);
        }
    }
}
