/*
 * Wraps a MessageDigest as a Glide FactoryPools Poolable so a pool can reuse digest instances.
 * getVerifier hands the pool the StateVerifier created for each instance.
 */
package app.imagecache;

import java.security.MessageDigest;

public final class DigestHasher implements com.bumptech.glide.util.pool.FactoryPools.Poolable {

    public final MessageDigest digest;
    public final com.bumptech.glide.util.pool.StateVerifier stateHolder;

    public DigestHasher(MessageDigest messageDigest) {
        this.stateHolder = com.bumptech.glide.util.pool.StateVerifier.newInstance();
        this.digest = messageDigest;
    }

    @Override
    public final com.bumptech.glide.util.pool.StateVerifier getVerifier()
    {
        return this.stateHolder;
    }
}
