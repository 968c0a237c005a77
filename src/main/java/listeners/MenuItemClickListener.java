package listeners;

import androidx.appcompat.widget.Toolbar;

/** A click on an item of a screen's toolbar menu. */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
