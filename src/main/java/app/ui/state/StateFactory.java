/*
 * Function0 that makes a new MutableLiveData on each invoke. PRIMARY (kind 0) seeds it with
 * FileItem.INSTANCE, and SECONDARY (kind 1) seeds it with TaskState.STATE_IDLE.
 */
package app.ui.state;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class StateFactory extends Lambda implements Function0 {
    /**
     * 0 gives a LiveData holding FileItem.INSTANCE; any other value gives one holding STATE_IDLE.
     */
    public final int kind;

    public static final StateFactory PRIMARY = new StateFactory(0);
    public static final StateFactory SECONDARY = new StateFactory(1);

    /**
     * super(0) marks a lambda of no arguments, matching Function0.
     */
    public StateFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FileItem item = FileItem.INSTANCE;
        TaskState state = TaskState.STATE_IDLE;
        int kind = this.kind;
        // Both outer branches run the same inner switch, so only kind decides the initial value:
        // kind 0 takes case 0, and kind 1 falls to default.
        switch (kind) {
            case 0: {
                MutableLiveData liveData;
                switch (kind) {
                    case 0:
                        liveData = new MutableLiveData(item);
                        break;
                    default:
                        liveData = new MutableLiveData(state);
                        break;
                }
                return liveData;
            }
            default: {
                MutableLiveData liveData;
                switch (kind) {
                    case 0:
                        liveData = new MutableLiveData(item);
                        break;
                    default:
                        liveData = new MutableLiveData(state);
                        break;
                }
                return liveData;
            }
        }
    }
}
