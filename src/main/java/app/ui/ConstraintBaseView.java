/*
 * Abstract ConstraintLayout base that also implements WalkNode; subclasses supply the context and
 * attributes, and NO_FLAGS gives a named zero flags value.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.walk.WalkNode;

public abstract class ConstraintBaseView extends ConstraintLayout implements WalkNode {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /** Passes the subclass's context and attributes on to ConstraintLayout. */
    protected ConstraintBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
