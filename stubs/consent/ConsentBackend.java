// Stand-in for the UMP consent SDK's request backend: its executor, the stored state and the
// answer it gives (offline: ConsentBackend.answer).
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentBackend {
    public static volatile ConsentAnswer answer = ConsentAnswer.notRequired();

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConsentStore store;
    public final ConsentInformationImpl information;

    public ConsentBackend(ConsentStore store, ConsentInformationImpl information) {
        this.store = store;
        this.information = information;
    }
}
