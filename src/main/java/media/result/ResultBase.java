package media.result;

/**
 * Common base for operation results; subclass constructors decide the flag's value.
 */
public abstract class ResultBase {

    public final boolean success;
    /** The flag as the FILE tab's result observers read it. */
    public final boolean succeeded;

    public ResultBase(boolean hasFile) {
        this.success = hasFile;
        this.succeeded = hasFile;
    }

}
