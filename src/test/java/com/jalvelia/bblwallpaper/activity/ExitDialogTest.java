/*
 * Runs once for CategoryActivity and once for WallpaperListActivity. Back must show an AlertDialog
 * asking sure_exit. Its negative button must close the dialog and keep the screen, and its
 * positive button must finish the screen.
 */
package com.jalvelia.bblwallpaper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ExitDialogTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row is one constructor argument, and the class labels the run.
        return Arrays.asList(new Object[][]{{CategoryActivity.class}, {WallpaperListActivity.class}});
    }

    private final Class<? extends Activity> screen;

    public ExitDialogTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    /**
     * Checks the dialog on every call, since the second back press must show it again with the
     * same message.
     */
    private AlertDialog pressBack(Activity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.sure_exit),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeExiting() {
        // Storage is granted so that both screens start without a permission request.
        TestSupport.grantStorage();
        Activity activity = Robolectric.buildActivity(screen).setup().get();

        AlertDialog dialog = pressBack(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives the work posted by the dismissal and the click time to run.
        TestSupport.idleFor(100);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(100);
        assertTrue(activity.isFinishing());
    }
}
