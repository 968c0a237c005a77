package media.result;

/**
 * Common base for operation results; subclass constructors decide the flag's value.
 */
public abstract class ResultBase {

    public final boolean success;

    public ResultBase(boolean hasFile) {
        this.success = hasFile;
    }

}
