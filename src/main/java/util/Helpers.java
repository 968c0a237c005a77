/*
 * Hands a LiveData observer exactly one value. The wrapper observer removes itself on its first
 * onChanged and then forwards that value to the caller's observer.
 */
package util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * LiveData helpers the FILE tab uses.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Hands the first value data delivers to observer, then stops observing. */
    public static <T> void observeOnce(LiveData<T> data, LifecycleOwner owner, Observer<? super T> observer) {
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Removal comes before forwarding, so a value the callback sets does not reach
                // this wrapper again.
                data.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
