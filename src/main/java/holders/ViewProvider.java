package holders;

import android.view.View;

/** A list row that serves the view it inflated. */
public interface ViewProvider {
    View getView();
}
