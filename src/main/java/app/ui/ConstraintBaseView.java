package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.walk.WalkNode;

/**
 * Base for constraint-layout views that also take part in a WalkNode traversal.
 */
public abstract class ConstraintBaseView extends ConstraintLayout implements WalkNode {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Passes null context and attributes to ConstraintLayout, so subclasses must not rely on
     * either.
     */
    protected ConstraintBaseView() {
        super(null, null);
    }
}
