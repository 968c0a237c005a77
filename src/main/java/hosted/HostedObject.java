/*
 * One mutable slot whose public value any holder reads or writes directly; release sets it to
 * null, so later reads get null.
 */
package hosted;

import app.parasite.Parasite;

/**
 * A Services slot ("a1" for the viewer's selection, "a2" for the info screen's file): the screen
 * that opens another stores its value, and the opened screen's view model reads the same object
 * under the same name. When the last host lets go, the value is dropped.
 */
public final class HostedObject implements Parasite {
    public Object value;

    @Override
    public void release() {
        value = null;
    }
}
