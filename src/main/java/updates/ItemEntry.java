package updates;

/** One entry of an {@link ItemsUpdate} (TaskDispatcher's case 10 walks them). */
public final class ItemEntry {
}
