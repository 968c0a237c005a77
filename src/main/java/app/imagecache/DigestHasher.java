package app.imagecache;

import java.security.MessageDigest;

/**
 * Pairs a message digest with the state holder it exposes to its pool.
 */
public final class DigestHasher implements app.pool.StateHolderOwner {

    public final MessageDigest digest;
    public final app.pool.StateHolder stateHolder;

    public DigestHasher(MessageDigest messageDigest) {
        this.stateHolder = new app.pool.StateHolder();
        this.digest = messageDigest;
    }

    @Override
    public final app.pool.StateHolder getStateHolder()
    {
        return this.stateHolder;
    }
}
