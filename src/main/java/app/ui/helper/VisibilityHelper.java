/*
 * ConstraintLayout helper base that reads from its layout attributes whether to pass its own
 * visibility and elevation to the views it references. When attached to a ConstraintLayout, it
 * sets each referenced view's visibility and adds its elevation to that view's translationZ. Later
 * setVisibility and setElevation calls re-run applyLayoutFeatures on the parent. Subclasses
 * implement applyToLayout, which takes a VirtualLayout and two measure specs.
 */
package app.ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.solver.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

/** Base class for helpers that pass their visibility and elevation on to their references. */
public abstract class VisibilityHelper extends ConstraintHelper {

    /**
     * Both flags start false, and init only ever sets them to true, based on which attributes
     * appear in XML.
     */
    public boolean usesVisibility;
    public boolean usesElevation;

    public VisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void applyToLayout(VirtualLayout group, int widthSpec, int heightSpec);

    /**
     * Delegates to ConstraintHelper.applyLayoutFeatures with the given container rather than the
     * current parent.
     */
    public final void apply(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    /** Applies the helper's visibility and elevation to the referenced views. */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The walk is skipped when neither feature was requested, and also when the parent is not
        // a ConstraintLayout, because the ids are resolved through it.
        if (!usesVisibility && !usesElevation) {
            return;
        }
        ViewParent parent = getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        ConstraintLayout layout = (ConstraintLayout) parent;
        int visibility = getVisibility();
        // getElevation needs API 21; below that, elevation is treated as 0, so no translationZ is
        // added.
        float elevation = Build.VERSION.SDK_INT >= 21 ? getElevation() : 0;
        // Walks the first mCount referenced ids and skips any id that has no view in the layout.
        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            View view = layout.getViewById(id);
            if (view != null) {
                if (usesVisibility) {
                    view.setVisibility(visibility);
                }
                // Only a positive elevation is added, on top of the view's current translationZ.
                if (usesElevation && elevation > 0 && Build.VERSION.SDK_INT >= 21) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    /** Reads whether visibility and elevation are passed on to the referenced views. */
    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Checks only which ConstraintLayout_Layout attributes are present, not their values;
            // the TypedArray is recycled afterwards.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 6) {
                    usesVisibility = true;
                } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    usesElevation = true;
                }
            }
            a.recycle();
        }
    }

    /** Keeps the child state in sync when elevation changes. */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Only a ConstraintLayout parent can resolve the referenced ids, so a detached helper, or
        // one with another kind of parent, just updates itself.
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    /** Keeps the child state in sync when visibility changes. */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

}
