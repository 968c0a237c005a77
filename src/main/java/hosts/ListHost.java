package hosts;

/**
 * A list screen that TaskDispatcher's last result case reloads (it is the BaseFileListFragment
 * whose view model is a {@link ListViewModel}).
 */
public interface ListHost {
}
