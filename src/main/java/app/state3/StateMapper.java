/*
 * Observer function that runs a stored callback once a watched value meets its condition, and
 * returns a Boolean saying whether it did. BaseStateHolder.whenReady uses kind 0 with
 * pendingState.
 */
package app.state3;

import app.storage.StorageHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import permission.Permission;

import range.Checks;

import loading.LoadState;

public final class StateMapper extends Lambda implements Function1 {
    public final int kind;
    public final Function0 callback;

    public StateMapper(Function0 callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    // kind 0 waits for a granted permission, 1 for a selected storage, any other for a ready load state
    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                Permission config = (Permission) object;
                Checks.checkNotNullParameter(config, "it");
                // Only a granted permission triggers the callback; a denied value returns false
                // without calling it.
                if (config.isGranted()) {
                    callback.invoke();
                    return true;
                }
                return false;
            }
            case 1: {
                StorageHolder storageItem = (StorageHolder) object;
                Checks.checkNotNullParameter(storageItem, "it");
                // An unselected storage returns false without calling back.
                if (storageItem.isSelected) {
                    callback.invoke();
                    return true;
                }
                return false;
            }
            default: {
                LoadState it = (LoadState) object;
                Checks.checkNotNullParameter(it, "it");
                // This case returns the callback's own result, so the callback must return a
                // Boolean; any state other than READY gives false without calling it.
                return Checks.areEqual(it, LoadState.READY) ? ((Boolean) this.callback.invoke()).booleanValue() : false;
            }
        }
    }
}
