// Stand-in for the UMP consent SDK's ConsentForm (zzbb): offline the form is a plain view. The
// user's choice arrives through choose(), which stores the status and closes the form.
package consentsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentInformationImpl;
import forms.ConsentFormLoadListener;

public final class ConsentForm {
    public final Application application;
    public final ConsentInformationImpl information;
    public final Host host = new Host();
    public final FormView webView;
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<OnConsentFormDismissedListener> dismissCallback = new AtomicReference<>();
    public boolean loadingPrivacyOptions;
    public Dialog dialog;

    public ConsentForm(Application application, ConsentInformationImpl information) {
        this.application = application;
        this.information = information;
        this.webView = new FormView(application);
    }

    /** loadConsentForm: the form is ready at once offline; the listener hears on the main thread. */
    public static void load(Application application, ConsentInformationImpl information, ConsentFormLoadListener listener) {
        MainThread.handler.post(() -> listener.onConsentFormLoaded(new ConsentForm(application, information)));
    }

    /** The user's choice: stores the new status, closes the form and tells the dismiss listener. */
    public void choose(int status) {
        information.store.preferences.edit().putInt("consent_status", status).apply();
        close(null);
    }

    /** Closes the form; error is null for a normal close. */
    public void close(FormError error) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        host.activity = null;
        OnConsentFormDismissedListener listener = dismissCallback.getAndSet(null);
        if (listener != null) {
            listener.onFormDismissed(error);
        }
    }

    /** The activity the form is shown over. */
    public static final class Host {
        public Activity activity;
    }

    /** The form's content view; events sent to it are kept as its last message. */
    public static final class FormView extends TextView {
        public String lastEvent;

        public FormView(Context context) {
            super(context);
            setText("Consent form");
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
        }

        public void sendEvent(String name, String args) {
            lastEvent = name;
        }
    }
}
