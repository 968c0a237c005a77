package app.result;

/**
 * Base of the operation states in app.state4 (InProgress, Success, Failure), the app's copy of
 * WorkManager's Operation.State, whose constructor is not open to other packages.
 */
public abstract class FileUtils {
}
