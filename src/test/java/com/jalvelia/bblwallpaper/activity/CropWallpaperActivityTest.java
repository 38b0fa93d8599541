/*
 * Tests the crop screen opened with the third wallpaper. It covers the image shown, the up button,
 * setting the wallpaper through TestWallpaperManager, sharing a saved JPEG, the failure toasts and
 * the interstitial ad. Each test gets a fresh activity from openCropScreen, together with a source
 * bitmap decoded straight from the same resource for comparison.
 */
package com.jalvelia.bblwallpaper.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.ActionBar;

import com.google.android.gms.ads.h;
import com.jalvelia.bblwallpaper.AppController;
import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.bblwallpaper.TestWallpaperManager;
import com.jalvelia.oppowallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestWallpaperManager.class)
public class CropWallpaperActivityTest {
    /**
     * Recreated before every test by openCropScreen.
     */
    private CropWallpaperActivity activity;
    private Bitmap source;

    @Before
    public void openCropScreen() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // Index 2 has to match R.mipmap.image3 below, the bitmap that the shown and the set images
        // are compared with.
        Intent intent = new Intent(app, CropWallpaperActivity.class).putExtra("EXTRA_PHOTO", app.getImages().get(2));
        activity = Robolectric.buildActivity(CropWallpaperActivity.class, intent).setup().get();
        source = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.image3);
    }

    /**
     * Reads the activity's private interstitialAd field by reflection, since the tests check the
     * result of its a().
     */
    private static h interstitialAdOf(CropWallpaperActivity activity) throws Exception {
        Field field = CropWallpaperActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (h) field.get(activity);
    }

    @Test
    public void showsTheWallpaperAndUpCloses() {
        Bitmap shown = ((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap();
        // sameAs compares size and pixels, so the drawable must hold a bitmap equal to the decoded
        // resource.
        assertTrue(source.sameAs(shown));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // android.R.id.home is the up arrow in the action bar.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setMakesTheCroppedImageTheSystemWallpaper() {
        TestSupport.tap(activity, R.id.set_wallpaper_button);

        Bitmap wallpaper = ((TestWallpaperManager) Shadow.extract(WallpaperManager.getInstance(activity))).wallpaper;
        // The same width and height as the source mean the crop covers the whole image, and one
        // pixel checks the content as well.
        assertEquals(source.getWidth(), wallpaper.getWidth());
        assertEquals(source.getHeight(), wallpaper.getHeight());
        assertEquals(source.getPixel(10, 10), wallpaper.getPixel(10, 10));
        assertEquals(activity.getString(R.string.set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWallpaperThatCantBeSetGivesSomethingWentWrong() {
        ((TestWallpaperManager) Shadow.extract(WallpaperManager.getInstance(activity))).failing = true;
        // With failing set, setBitmap throws IOException, and the screen must turn that into a
        // toast while it stays open.
        TestSupport.tap(activity, R.id.set_wallpaper_button);

        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSavesTheCroppedImageAndSendsIt() throws Exception {
        TestSupport.tap(activity, R.id.share_wallpaper_button);

        TestSupport.assertSharesJpeg(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWallpaperThatCantBeSavedIsNotShared() throws Exception {
        // A plain file where the folder should be, so the folder can't be made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".Wallpapers").createNewFile());
        // The folder can't be created, so saving fails: no intent may be started, and the failure
        // toast must show.
        TestSupport.tap(activity, R.id.share_wallpaper_button);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheAdOnceLoaded() throws Exception {
        h ad = interstitialAdOf(activity);
        // True right after setup; after 500 ms of main-looper time the test expects false.
        assertTrue(ad.a());

        TestSupport.idleFor(500);
        assertFalse(ad.a());
    }

    @Test
    public void leavingBeforeTheAdShowsStopsWaitingForIt() throws Exception {
        // A second activity is built from the same intent so that this test controls its whole
        // lifecycle.
        ActivityController<CropWallpaperActivity> controller = Robolectric.buildActivity(CropWallpaperActivity.class, activity.getIntent()).setup();
        h ad = interstitialAdOf(controller.get());

        // It is destroyed before the 500 ms have run, and a() staying true afterwards is the check
        // that the waiting stopped.
        controller.pause().stop().destroy();
        TestSupport.idleFor(500);
        assertTrue(ad.a());
    }
}
