/*
 * Runnable built with an activity and a fragment so that, when it runs, the activity's fragment
 * manager shows that fragment.
 */
package actionbar;

import com.dravavel.fileall.suite.app.AbsFragment;
import com.dravavel.fileall.suite.app.MultiActionBarFragmentManager;

/**
 * Runs when a tab's transaction has committed: the activity's action bar shows the fragment's
 * toolbar config (the shrunk build had this as kind 14 of android.support.v4.media.l_2, whose
 * other kinds belong to the player and the ads SDK).
 */
public final class ShowFragmentOnCommit implements Runnable {
    public final BaseActionBarActivity activity;
    public final AbsFragment fragment;

    public ShowFragmentOnCommit(BaseActionBarActivity activity, AbsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The manager value is cast to MultiActionBarFragmentManager, so run fails if the activity
     * holds another kind of manager.
     */
    @Override
    public void run() {
        ((MultiActionBarFragmentManager) activity.fragmentManager.getValue()).showFragment(fragment, true);
    }
}
