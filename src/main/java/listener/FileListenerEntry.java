package listener;

/**
 * An observer kept in a BaseFileListener's listener list (RegisterLifecycleObserver adds and
 * removes it with its owner's lifecycle). The callbacks are declared by the interfaces that
 * extend it.
 */
public interface FileListenerEntry {
}
