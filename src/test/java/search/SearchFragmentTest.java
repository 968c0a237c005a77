/*
 * Adds a SearchFragment to a running FragmentActivity and checks that the fragment's view is its
 * binding's root and that the root's first child is a TextView reading Search.
 */
package search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import binding.SearchBinding;

/** The SEARCH tab shows its screen, main_search_frag, through its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchFragmentTest {

    @Test
    public void showsTheSearchScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        // commitNow attaches the fragment at once, so its view and binding exist on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        SearchBinding binding = fragment.getBinding();
        TextView label = (TextView) binding.rootView.getChildAt(0);
        assertEquals(binding.getRoot(), fragment.requireView());
        assertEquals("Search", label.getText().toString());
    }
}
