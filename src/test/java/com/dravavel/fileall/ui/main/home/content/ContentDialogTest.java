/*
 * Starts ContentDialog as an activity on a fresh app component, lays its list out by hand and taps
 * the Images row. It then reads the stored content type and that row's check box.
 */
package com.dravavel.fileall.ui.main.home.content;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.R;

import app.home.content.ContentType;
import app.hook.ExtendedCounterState;
import core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The HOME content chooser: tapping a content type's row stores that type and checks the row. */
@RunWith(RobolectricTestRunner.class)
public class ContentDialogTest {

    @Test
    public void tapOnARowStoresItsContentType() {
        // A fresh component means the preference read below belongs to this run and not to an
        // earlier test.
        Host.freshApp();
        ContentDialog dialog = Robolectric.buildActivity(ContentDialog.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.contentRecyclerView);
        // An explicit measure and layout create the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // Rows: Media, Images, Videos, Audio, each followed by a divider.
        RecyclerView.ViewHolder images = list.findViewHolderForAdapterPosition(2);
        // Position 2 is Images: Media is 0, its divider is 1, and Images is 2.
        images.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out again rebinds the row, so its check box shows the newly stored choice.
        list.layout(0, 0, 480, 1600);

        // The preference's value is the stored state; its settings field holds the chosen type.
        ExtendedCounterState stored = (ExtendedCounterState) App.get().getToolsModule().contentTypePreference.getValue();
        assertSame(ContentType.IMAGES, stored.settings.getValue());
        assertTrue(((CompoundButton) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.choiceView)).isChecked());
    }
}
