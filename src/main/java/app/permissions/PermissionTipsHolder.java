/*
 * Looks the tips views up once in the constructor and keeps them, so callers can set text and
 * click handling without repeated lookups; a field is null if the inflated layout lacks its id.
 */
package app.permissions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravavel.fileall.R;

/**
 * The FILE tab's permission tips (main_file_permission_tips, inflated from its stub): the tips text
 * and the button that asks for storage access.
 */
public final class PermissionTipsHolder {
    public final View itemView;
    public final TextView message;
    public final Button actionButton;

    public PermissionTipsHolder(View itemView) {
        this.itemView = itemView;
        this.message = itemView.findViewById(R.id.permissionTipsView);
        this.actionButton = itemView.findViewById(R.id.permissionActionButton);
    }
}
