/*
 * Handles a loaded consent form for the ConsentManager held in owner by storing the form on the
 * manager and then trying to show it in a full-window dialog on the main thread. With showOnLoad
 * set, it shows the form only when the consent information is ready and its stored status matches;
 * otherwise it calls update on the manager and shows nothing. As a ListenerEvent, invoke only
 * casts its argument to EventTarget, whatever the variant.
 */
package app.player3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.gms.internal.consent_sdk.zzi;

import consent.FormDismissCallback;
import consentsdk.ConsentForm;
import consent.ConsentInformationImpl;
import consentsdk.FormLifecycleCallbacks;
import consentsdk.MainThread;
import events.ListenerEvent;
import forms.ConsentFormLoadListener;
import privacy.ConsentManager;
import range.Checks;

public final class ConsentFormAction implements ListenerEvent, ConsentFormLoadListener {
    public final int variant;

    /**
     * Cast to ConsentManager in onConsentFormLoaded, so it must be one whenever a form loads.
     */
    public final Object owner;

    public final boolean showOnLoad;

    public ConsentFormAction(int variant, Object owner, boolean showOnLoad) {
        this.variant = variant;
        this.owner = owner;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            case 1:
                ((EventTarget) obj).getClass();
                break;
            case 2:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((EventTarget) obj).getClass();
                break;
        }
    }

    @Override
    public final void onConsentFormLoaded(ConsentForm consentForm) {
        ConsentManager manager = (ConsentManager) this.owner;
        Checks.checkNotNull(manager, "this$0");
        manager.consentForm = consentForm;
        boolean showOnLoad = this.showOnLoad;
        if (showOnLoad) {
            ConsentInformationImpl info = manager.consentInformation;
            if (info == null) {
                Checks.throwUninitialized("consentInformation");
                throw null;
            }
            boolean ready;
            // The ready flag is read while holding info.lock, so this thread sees the value last
            // written under that lock.
            synchronized (info.lock) {
                ready = info.ready;
            }
            // The form is shown only when consent info is ready and the stored status is 2.
            int canShow;
            if (!ready || info.store.preferences.getInt("consent_status", 0) != 2) {
                canShow = 0;
            } else {
                canShow = 1;
            }
            if (canShow == 0) {
                // When the form can't be shown, the manager's update runs with its consent
                // information and a null second argument, and the method returns without showing
                // anything.
                ConsentInformationImpl info2 = manager.consentInformation;
                if (info2 == null) {
                    Checks.throwUninitialized("consentInformation");
                    throw null;
                }
                manager.update(info2, null);
            }
            if (canShow == 0) {
                return;
            }
        }
        ConsentForm form = manager.consentForm;
        Checks.checkNotNull(form);
        // Receives the error outcomes below and, once the dialog is shown, is stored in
        // form.dismissCallback.
        FormDismissCallback callback = new FormDismissCallback(manager, showOnLoad);
        Handler handler = MainThread.handler;
        // Any other thread throws IllegalStateException here, after the form is stored on the
        // manager but before the form's showing flag is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // compareAndSet lets only one caller move showing from false to true; any call while it is
        // already true goes to the callback with a message picked by loadingPrivacyOptions.
        if (!form.showing.compareAndSet(false, true)) {
            callback.onFormDismissed(new zzi(!form.loadingPrivacyOptions ? "ConsentForm#show can only be invoked once."
                    : "Privacy options form is being loading. Please try again later.", 3).a());
        } else {
            Activity activity;
            // The lifecycle callbacks are registered on the application and kept in
            // form.lifecycleCallbacks, and the manager's activity also becomes the form host's
            // activity.
            FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, activity = manager.activity);
            form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.lifecycleCallbacks.set(lifecycleCallbacks);
            form.host.activity = activity;
            // The dialog uses a translucent platform theme with no title, and setCancelable(false)
            // keeps the back key and outside touches from closing it.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.webView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null) {
                callback.onFormDismissed(new zzi("Activity with null windows is passed in.", 3).a());
            } else {
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setFlags(16777216, 16777216);
                // The callback is stored before dialog.show; form.dialog is assigned and the
                // UMP_messagePresented event is sent only after show returns.
                form.dismissCallback.set(callback);
                dialog.show();
                form.dialog = dialog;
                form.webView.sendEvent("UMP_messagePresented", "");
            }
        }
    }
}
