package navigation;

/**
 * The activity that hosts the bottom-navigation tabs (MainActivity): the tab fragments live in its
 * navigation container and NavigationController switches them.
 */
public interface NavigationHost {
}
