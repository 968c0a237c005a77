/*
 * Click listener that holds an AbsFragment and a position. Every click calls the fragment's
 * onToolbarClicked.
 */
package actionbar;

import android.view.View;

import com.dravavel.fileall.suite.app.AbsFragment;

import range.Checks;

public final class FragmentClickListener implements View.OnClickListener {

    public final AbsFragment fragment;
    public final int position;

    public FragmentClickListener(AbsFragment absFragment, int position) {
        this.position = position;
        this.fragment = absFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        AbsFragment absFragment = this.fragment;
        // Case 0 and the default branch run the same steps, so position does not change what a
        // click does.
        switch (i) {
            case 0:
                {
                    int flag = AbsFragment.DEFAULT_FLAG;
                    Checks.checkParameter(absFragment, "this$0");
                    absFragment.onToolbarClicked();
                    return;
                }
            default:
                {
                    int flag = AbsFragment.DEFAULT_FLAG;
                    Checks.checkParameter(absFragment, "this$0");
                    absFragment.onToolbarClicked();
                    return;
                }
        }
    }
}
