/*
 * Supplies BaseActionBarActivity's lazy fragment manager: INSTANCE is a zero-argument function,
 * and each call to invoke builds a new MultiActionBarFragmentManager.
 */
package actionbar;

import kotlin.jvm.internal.Lambda;

import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager;

import kotlin.jvm.functions.Function0;

public final class ActionBarFragmentManagerFactory extends Lambda implements Function0 {

    public static final ActionBarFragmentManagerFactory INSTANCE = new ActionBarFragmentManagerFactory();

    @Override
    public final Object invoke() {
        int flag = BaseActionBarActivity.DEFAULT_FLAG;
        return new MultiActionBarFragmentManager();
    }

    public ActionBarFragmentManagerFactory() {
        // The 0 passed to Lambda is the function's arity, matching invoke's empty parameter list.
        super(0);
    }
}
