/*
 * Looks up its two views once, in the constructor, so the view passed in must be the inflated tips
 * layout; findViewById leaves a field null when its id is absent.
 */
package empty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravavel.fileall.R;

import emptyview.EmptyViewHolder;

/**
 * The folder screens' permission tips (main_file_permission_tips, inflated from the screen's
 * stub): the tips text and the button that asks for access.
 */
public final class EmptyStateHolder extends EmptyViewHolder {
    public final TextView message;
    public final Button action;

    public EmptyStateHolder(View view) {
        super(view);
        this.message = view.findViewById(R.id.permissionTipsView);
        this.action = view.findViewById(R.id.permissionActionButton);
    }
}
