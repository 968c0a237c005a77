package view.walk;

/** Marks a view that takes part in the view-tree walks of this package (walkView, walkViewGroup). */
public interface WalkNode {
}
