/*
 * Binds each of the four screens again with ButterKnife, unbinds, and checks that the bound fields
 * are now null and that the listed click targets lost their listeners. A second unbind on the same
 * Unbinder must throw IllegalStateException, which unbindTwice asserts.
 */
package com.jalvelia.bblwallpaper.activity;

import android.content.Intent;

import com.jalvelia.bblwallpaper.AppController;
import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    /**
     * fail comes after the second unbind, so the test fails if that call returns normally.
     */
    private static void unbindTwice(Unbinder unbinder) {
        unbinder.unbind();
        try {
            unbinder.unbind();
            fail("A second unbind must throw");
        } catch (IllegalStateException expected) {
            // Bindings already cleared.
        }
    }

    @Test
    public void unbindClearsTheViewsAndClicksOnce() {
        // Granted up front so that CategoryActivity and WallpaperListActivity start without a
        // permission request.
        TestSupport.grantStorage();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        unbindTwice(ButterKnife.bind(welcome));
        assertNull(welcome.rootTitle);
        assertNull(welcome.rootAnimation);
        // The click listener is part of the binding, so unbinding removes it.
        assertFalse(welcome.findViewById(R.id.button_start).hasOnClickListeners());

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        unbindTwice(ButterKnife.bind(category));
        assertNull(category.categoryRecyclerView);

        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        unbindTwice(ButterKnife.bind(list));
        assertNull(list.recyclerViewGrid);
        assertNull(list.viewPager);
        assertNull(list.buttonSet);
        assertNull(list.pagerBackground);
        assertNull(list.setWallpaperButton);
        assertNull(list.cropWallpaperButton);
        assertFalse(list.findViewById(R.id.share_wallpaper_button).hasOnClickListeners());

        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The crop screen needs an EXTRA_PHOTO item to start.
        Intent intent = new Intent(app, CropWallpaperActivity.class).putExtra("EXTRA_PHOTO", app.getImages().get(0));
        CropWallpaperActivity crop = Robolectric.buildActivity(CropWallpaperActivity.class, intent).setup().get();
        unbindTwice(ButterKnife.bind(crop));
        assertNull(crop.cropImageView);
        assertNull(crop.buttonSet);
        assertNull(crop.setWallpaperButton);
        assertNull(crop.shareWallpaperButton);
        assertFalse(crop.findViewById(R.id.set_wallpaper_button).hasOnClickListeners());
        assertFalse(crop.findViewById(R.id.share_wallpaper_button).hasOnClickListeners());
    }
}
