/*
 * resolveHost hands the name and host to the inherited obtain, with HOSTED_OBJECT as the factory
 * for the HostedObject it returns.
 */
package app.injection;

import app.parasite.ParasiteCreator;
import hosted.HostedObject;
import range.Checks;

/** Resolves named host services. */
public final class Services extends ParasiteCreator {
    public final HostedObject resolveHost(String name, ItemActions host) {
        Checks.checkParamNotNull(host, "host");
        return (HostedObject) obtain(name, host, LazyModuleFactory.HOSTED_OBJECT);
    }
}
