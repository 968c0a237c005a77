// Stand-in for the UMP consent SDK's provider of its ConsentInformation: one per process.
package consent;

import android.content.Context;

public final class ConsentProvider {
    private final Context context;
    private ConsentInformationImpl information;

    public ConsentProvider(Context context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (information == null) {
            information = new ConsentInformationImpl(context);
        }
        return information;
    }
}
