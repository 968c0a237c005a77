/*
 * One getter exposes the held view, so callers need not know the holder's type.
 */
package container;

import android.view.View;

/**
 * Something that holds a view.
 */
public interface ViewContainer {
    View getView();
}
