/*
 * A Runnable that passes the fragment stored in a shared Kotlin ObjectRef to
 * HomeFragment.registerFragment when run.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.HomeFragment;
import app.services.FragmentTag;
import kotlin.jvm.internal.Ref;

/**
 * Runs once a refresh transaction of the HOME tab is applied: the file list it put up (held in
 * ref under tag) is registered with the content fragment. kind and flags are the caller's
 * transaction kind (3: refresh) and defaults mask.
 */
public final class Callback implements Runnable {
    public final HomeFragment fragment;
    public final Ref.ObjectRef ref;
    public final FragmentManager manager;
    public final FragmentTag tag;
    public final int kind;
    public final int flags;

    public Callback(HomeFragment fragment, Ref.ObjectRef ref, FragmentManager manager, FragmentTag tag, int kind, int flags) {
        this.fragment = fragment;
        this.ref = ref;
        this.manager = manager;
        this.tag = tag;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        // ref.element is read at run time, not at construction, so the caller may fill ref after
        // building this callback as long as it is set before run. A value that is not a Fragment
        // fails the cast.
        fragment.registerFragment((Fragment) ref.element);
    }
}
