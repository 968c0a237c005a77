/*
 * Inflates or wraps the ALL tab's layout and holds its root LinearLayout, list and toolbar in
 * final fields. inflate builds the view tree and may attach it to parent. It then hands the tree
 * to bind, which looks up both children and throws if either is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;

/**
 * Binding of main_all_frag: the ALL tab's toolbar and list.
 */
public final class MainAllFragBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView allRecyclerView;
    public final Toolbar titleToolbar;

    public MainAllFragBinding(LinearLayout rootView, RecyclerView allRecyclerView, Toolbar titleToolbar) {
        this.rootView = rootView;
        this.allRecyclerView = allRecyclerView;
        this.titleToolbar = titleToolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. bind
     * runs after the attach, so a failed lookup leaves the new view already inside parent.
     */
    public static MainAllFragBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_all_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainAllFragBinding bind(View root) {
        RecyclerView list = root.findViewById(R.id.allRecyclerView);
        Toolbar toolbar = root.findViewById(R.id.titleToolbar);
        // If both views are absent, the message names allRecyclerView, because the list is tested
        // first when choosing the id.
        if (list == null || toolbar == null) {
            int id = list == null ? R.id.allRecyclerView : R.id.titleToolbar;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast requires the layout's root to be a LinearLayout; anything else throws
        // ClassCastException after both children were found.
        return new MainAllFragBinding((LinearLayout) root, list, toolbar);
    }
}
