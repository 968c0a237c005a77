// Stand-in for the Google Mobile Ads SDK's internal instance provider.
package inject;

public interface InstanceProvider {
    /** The provided instance. */
    Object b();
}
