// Stand-in for the UMP consent SDK's consent info request (zzl): runs on the backend's executor,
// takes the offline answer, stores it and reports on the main thread.
package tasks;

import android.app.Activity;

import consent.ConsentAnswer;
import consent.ConsentBackend;
import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;
import consentsdk.MainThread;
import request.RequestParams;

public final class ConsentRequestTask implements Runnable {
    public final ConsentBackend backend;
    public final Activity activity;
    public final RequestParams params;
    public final OnConsentInfoUpdateSuccessListener onSuccess;
    public final OnConsentInfoUpdateFailureListener onFailure;
    public final int kind;

    public ConsentRequestTask(ConsentBackend backend, Activity activity, RequestParams params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.backend = backend;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unlike the UMP SDK, which sends a network request built from the activity and request
        // parameters, this stub ignores both and reads one shared answer.
        ConsentAnswer answer = ConsentBackend.answer;
        if (answer.error != null) {
            MainThread.handler.post(() -> onFailure.onConsentInfoUpdateFailure(answer.error));
            return;
        }
        backend.store.save(answer);
        MainThread.handler.post(() -> {
            synchronized (backend.information.lock) {
                backend.information.ready = true;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }
}
