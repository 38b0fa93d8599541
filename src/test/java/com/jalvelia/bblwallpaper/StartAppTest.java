/*
 * Runs the launch path end to end. The package manager's launcher intent picks the first activity,
 * and its entrance animations are checked right after create. A tap on Start must then open
 * CategoryActivity and finish the first screen.
 */
package com.jalvelia.bblwallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.animation.TranslateAnimation;

import com.jalvelia.bblwallpaper.activity.CategoryActivity;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and taps Start: the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void welcomeSlidesInAndStartOpensTheCategoryList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        // The intent is resolved from the manifest rather than from a named class, so the test
        // follows whichever activity is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        Activity welcome = controller.get();
        // The slides run from the first frame on.
        assertTrue(welcome.findViewById(R.id.root_title).getAnimation() instanceof TranslateAnimation);
        assertTrue(welcome.findViewById(R.id.root_animation).getAnimation() instanceof TranslateAnimation);
        // The rest of the lifecycle runs before the tap, in the same order as on a device.
        controller.start().postCreate(null).resume().visible();
        System.out.println("Started " + welcome.getClass().getSimpleName());

        welcome.findViewById(R.id.button_start).performClick();
        // The started intent is only recorded, so the test builds CategoryActivity from it to show
        // that it actually starts.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        System.out.println("Tapped Start, reached " + reached.getClass().getSimpleName());
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
