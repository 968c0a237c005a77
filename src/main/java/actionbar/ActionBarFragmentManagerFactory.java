package actionbar;

import lambdas.AbstractSupplier;

import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager;

import functions.Producer;

public final class ActionBarFragmentManagerFactory extends AbstractSupplier implements Producer {

    public static final ActionBarFragmentManagerFactory INSTANCE = new ActionBarFragmentManagerFactory();

    @Override
    public final Object produce() {
        // The flag is read but never used; each call returns a fresh manager.
        int flag = BaseActionBarActivity.DEFAULT_FLAG;
        return new MultiActionBarFragmentManager();
    }

    public ActionBarFragmentManagerFactory() {
        super(0);
    }
}
