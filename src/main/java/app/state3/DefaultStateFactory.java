/*
 * Shared factory that StateHolder hands to Checks.lazy. Each call builds a LiveData already
 * holding DEFAULT; because it uses setValue, it must run on the main thread.
 */
package app.state3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultStateFactory extends Lambda implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData stateLiveData = new MutableLiveData();
        stateLiveData.setValue(ScreenState.DEFAULT);
        return stateLiveData;
    }
}
