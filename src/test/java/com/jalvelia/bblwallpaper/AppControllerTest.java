/*
 * Checks the data AppController holds at startup and the interstitial ad flow seen from the
 * wallpaper list. The application is the one Robolectric creates for the test, so its lists are
 * read without starting any activity. The private interstitialAd field is read by reflection.
 */
package com.jalvelia.bblwallpaper;

import com.google.android.gms.ads.h;
import com.jalvelia.bblwallpaper.activity.WallpaperListActivity;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    @Test
    public void startsWithWallpapersAndCategoriesInOrder() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();

        assertEquals(20, app.getImages().size());
        // Titles are 1-based: index 0 is Image 1 and index 19 is Image 20.
        for (int i = 0; i < 20; i++) {
            assertEquals("Image " + (i + 1), app.getImages().get(i).getTitle());
        }
        assertEquals(R.mipmap.image20, app.getImages().get(19).getResId());
        assertEquals(4, app.getCategories().size());
        assertEquals("Latest Wallpapers", app.getCategories().get(0).getTitle());
        assertEquals("Premium", app.getCategories().get(3).getTitle());
    }

    @Test
    public void wallpaperListShowsTheLoadedAdWhichReloadsAfterClosing() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Field field = AppController.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        h ad = (h) field.get(app);
        assertTrue(ad.a());

        // Storage is granted first so that the list screen starts without a permission request.
        TestSupport.grantStorage();
        Robolectric.buildActivity(WallpaperListActivity.class).setup();
        // 3500 ms of main-looper time lets the screen's delayed work run.
        TestSupport.idleFor(3500);

        // Shown, so the polling stopped; closed, so a new ad loaded.
        assertTrue(shadowOf(getMainLooper()).isIdle());
        // A next scheduled time of 0 means no delayed task is left in the queue.
        assertEquals(0, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis());
        assertTrue(ad.a());
    }
}
