// Stand-in for Firebase datatransport's Retries.Function as the merged callback app.inputcontent.OnTapListener names it.
package retry;

public interface RetryFunction {
    Object apply(Object input);
}
