// Stand-in for Play services' service connection owner as app.models.ModelBuilder names it: binds to a service.
package service;

import android.content.ComponentName;

public interface ServiceConnector {
    boolean bind(ComponentName service);
}
