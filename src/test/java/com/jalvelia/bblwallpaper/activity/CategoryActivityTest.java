/*
 * Opens CategoryActivity with storage granted. It checks that each of the four rows shows its
 * category's title and image, and that only a tap on the first row starts WallpaperListActivity.
 */
package com.jalvelia.bblwallpaper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelia.bblwallpaper.AppController;
import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.bblwallpaper.model.CategoryItem;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Test
    public void showsTheCategoriesAndLatestOpensTheWallpaperList() {
        TestSupport.grantStorage();
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Runs posted main-looper work before the rows are read.
        TestSupport.idleFor(100);

        RecyclerView list = activity.findViewById(R.id.recycler_category);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            CategoryItem category = ((AppController) activity.getApplication()).getCategories().get(i);
            View row = list.getChildAt(i);
            assertEquals(category.getTitle(), ((TextView) row.findViewById(R.id.category_title)).getText().toString());
            ImageView image = row.findViewById(R.id.category_image);
            // The drawable's shadow records the resource id it was created from, so the image is
            // compared by id, not by pixels.
            assertEquals(category.getResId(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        for (int i = 1; i < 4; i++) {
            list.getChildAt(i).performClick();
            // getNextStartedActivity removes what it returns, so null here means this tap started
            // nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        list.getChildAt(0).performClick();
        assertEquals(WallpaperListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
