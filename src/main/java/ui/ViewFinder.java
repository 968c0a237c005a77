package ui;

import android.view.View;

import views.ViewOwner;

/**
 * Child-view lookup for row holders: a view the row's layout must hold.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The child view with this id in the owner's item view; throws when the layout lacks it. */
    public static View find(ViewOwner owner, int id) {
        View itemView = owner.getItemView();
        View view = itemView.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view with ID " + itemView.getResources().getResourceName(id) + " in " + itemView);
        }
        return view;
    }
}
