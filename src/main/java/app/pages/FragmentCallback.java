/*
 * Meant to run after a fragment transaction of the HOME tab commits. It registers the screen that
 * the transaction produced, if there is one, with the content fragment. The screen is read from
 * ref only when run is called, so the transaction code may fill ref after creating the callback.
 */
package app.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.HomeFragment;
import app.home.content.ContentType;
import kotlin.jvm.internal.Ref;

/**
 * Runs once a show or switch transaction of the HOME tab is applied: the child screen it put up
 * (found or created, held in ref) is registered with the content fragment.
 */
public final class FragmentCallback implements Runnable {
    public final Ref.ObjectRef ref;
    public final HomeFragment fragment;
    public final FragmentManager manager;
    public final ContentType content;

    public FragmentCallback(Ref.ObjectRef ref, HomeFragment fragment, FragmentManager manager, ContentType content) {
        this.ref = ref;
        this.fragment = fragment;
        this.manager = manager;
        this.content = content;
    }

    public FragmentCallback(HomeFragment fragment, Ref.ObjectRef ref, FragmentManager manager, ContentType content) {
        // Same as the other constructor, with fragment and ref taken in swapped order.
        this(ref, fragment, manager, content);
    }

    @Override
    public void run() {
        // A show without clearStack puts up nothing, so there is nothing to register.
        if (ref.element != null) {
            fragment.registerFragment((Fragment) ref.element);
        }
    }
}
