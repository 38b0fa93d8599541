/*
 * Robolectric tests for the wallpaper list screen, with TestWallpaperManager standing in for the
 * system WallpaperManager so that setting a wallpaper never touches the device. Each test starts
 * from a freshly built activity and taps a grid cell to open the full-screen pager at that
 * position. It then presses up or back, or one of the set, share or crop buttons, and checks the
 * result. pagerShown checks four signs of the open pager at once, so every open or closed
 * assertion covers all of them.
 */
package com.jalvelia.bblwallpaper.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.bblwallpaper.TestWallpaperManager;
import com.jalvelia.bblwallpaper.adapter.WallpaperPagerAdapter;
import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestWallpaperManager.class)
public class WallpaperListActivityTest {
    /**
     * Rebuilt by openList before every test, so no state carries over between tests.
     */
    private WallpaperListActivity activity;

    @Before
    public void openList() {
        // Granted before buildActivity, so the grant is already in place when the activity runs
        // its setup.
        TestSupport.grantStorage();
        activity = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        // Lets work posted during setup run before the tests query the grid.
        TestSupport.idleFor(100);
    }

    private void openPagerAt(int position) {
        RecyclerView grid = activity.findViewById(R.id.advanced_grid);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so only
        // positions visible on the first screen can be opened this way.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The pager is queried only after this wait.
        TestSupport.idleFor(1000);
    }

    private boolean pagerShown() {
        ViewPager pager = activity.findViewById(R.id.advanced_pager);
        GestureImageView page = WallpaperPagerAdapter.getPhotoView(
                ((WallpaperPagerAdapter) pager.getAdapter()).getViewHolder(pager.getCurrentItem()));
        boolean up = (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        boolean shown = activity.findViewById(R.id.advanced_full_background).getVisibility() == View.VISIBLE;
        boolean buttons = activity.findViewById(R.id.floating_button_set).getVisibility() == View.VISIBLE;
        boolean gestures = page.getController().getSettings().isGesturesEnabled();
        // Fails unless the up arrow, the full background, the button set and the page gestures all
        // agree, so the returned value stands for all four; after up or back, all four must be
        // off.
        assertTrue(up == shown && shown == buttons && buttons == gestures);
        return shown;
    }

    @Test
    public void gridTapOpensThePagerAtThatWallpaperAndUpOrBackClosesIt() {
        RecyclerView grid = activity.findViewById(R.id.advanced_grid);
        assertEquals(20, grid.getAdapter().getItemCount());
        // With 3 columns, position 4 is the middle cell of the second row and position 7 the
        // middle cell of the third.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        openPagerAt(4);
        // The pager opens at the same zero-based index as the tapped cell.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.advanced_pager)).getCurrentItem());
        assertTrue(pagerShown());
        // android.R.id.home is the up arrow that DISPLAY_HOME_AS_UP turns on.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        TestSupport.idleFor(1000);
        assertFalse(pagerShown());

        openPagerAt(7);
        activity.onBackPressed();
        TestSupport.idleFor(1000);
        assertFalse(pagerShown());
        // Back while the pager is open only closes it: no dialog appears and the activity does not
        // finish.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setMakesTheCurrentWallpaperTheSystemWallpaper() {
        openPagerAt(2);
        TestSupport.tap(activity, R.id.set_wallpaper_button);

        // Shadow.extract returns the TestWallpaperManager behind the manager, whose wallpaper
        // field holds the bitmap that was set.
        Bitmap wallpaper = ((TestWallpaperManager) Shadow.extract(WallpaperManager.getInstance(activity))).wallpaper;
        // Grid positions are zero-based and resource names one-based, so position 2 must give
        // image3.
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.image3).sameAs(wallpaper));
        assertEquals(activity.getString(R.string.set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWallpaperThatCantBeSetGivesSomethingWentWrong() {
        ((TestWallpaperManager) Shadow.extract(WallpaperManager.getInstance(activity))).failing = true;
        openPagerAt(2);
        TestSupport.tap(activity, R.id.set_wallpaper_button);

        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesTheCurrentWallpaperAndSendsIt() throws Exception {
        openPagerAt(5);
        TestSupport.tap(activity, R.id.share_wallpaper_button);

        // Passes the intent the share button started to TestSupport, which checks that it shares a
        // JPEG.
        TestSupport.assertSharesJpeg(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropOpensTheCropScreenWithTheCurrentWallpaper() {
        openPagerAt(6);
        TestSupport.tap(activity, R.id.crop_wallpaper_button);

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropWallpaperActivity.class.getName(), crop.getComponent().getClassName());
        // The chosen item travels as a serialized WallpaperItem; position 6 gives "Image 7" by the
        // same offset of one.
        assertEquals("Image 7", ((WallpaperItem) crop.getSerializableExtra("EXTRA_PHOTO")).getTitle());
    }
}
