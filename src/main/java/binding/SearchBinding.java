/*
 * Wraps the SEARCH tab's layout, whose root must be a FrameLayout. inflate does no child lookups,
 * so the root is the only view held.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;

/**
 * Binding of main_search_frag, the SEARCH tab's screen.
 */
public final class SearchBinding implements ViewBinding {
    public final FrameLayout rootView;

    public SearchBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach false and adding the view afterwards makes the cast apply to the
     * inflated root, not to parent. parent must be non-null if attachToParent is true.
     */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_search_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchBinding((FrameLayout) root);
    }
}
