/*
 * Fragment strict-mode settings: a flag set, and a map from fragment class name to the violation
 * classes allowed for it. DEFAULT has neither.
 */
package app.strictmode;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class Policy {

    public final Set flags;
    public final LinkedHashMap allowedViolations;

    public Policy() {
        flags = Collections.emptySet();
        allowedViolations = new LinkedHashMap<>();
    }


    public static final Policy DEFAULT = new Policy();
}
