/*
 * Builds a value only when invoke() runs, and kind decides what is built. Kind 13 returns a new
 * MutableLiveData seeded with value, and any other kind throws IllegalArgumentException.
 */
package lambdas;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A lazily built value chosen by kind; kind 13 (TrackedCounter's selection stream) is a LiveData
 * that starts with the given holder.
 */
public final class SwitchLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchLambda(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                // Each call creates a new LiveData, so a caller that needs one shared stream must
                // keep the first result.
                return new MutableLiveData(value);
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
