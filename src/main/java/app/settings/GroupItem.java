/*
 * Expandable menu row of the MAIN_GROUP type that owns its child rows;
 * ListPresenter.toggleExpanded sets its expanded, changed and animationDuration fields.
 */
package app.settings;

import listmodel.ListGroup;

import java.util.ArrayList;

public abstract class GroupItem extends MenuItem2 implements ListGroup {
    public boolean animating;
    public boolean changed;
    public boolean expanded;

    public long animationDuration = 300;
    public final ArrayList children = new ArrayList();

    public GroupItem() {
        super(0);
    }

    public final void addChild(MenuItem2 child) {
        // A child can belong to only one group.
        if (child.parent != null) throw new IllegalStateException("child.parent != null");
        if (this.children.add(child)) child.parent = this;
    }
}
