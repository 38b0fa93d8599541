/*
 * Runs each test for CategoryActivity and WallpaperListActivity, each paired with the request code
 * it must use and the list it must reveal. The tests cover a start with storage already granted,
 * the first request for read and write, and the snackbar shown when a rationale is due, whose
 * action asks again. They also cover the answers the screen gets back. The list's visibility
 * stands for the screen's content being shown.
 */
package com.jalvelia.bblwallpaper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.jalvelia.bblwallpaper.TestSupport;
import com.jalvelia.oppowallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Both lists show only once storage read and write are granted.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StoragePermissionTest {
    /**
     * Order matters, because requests are compared with this array element by element.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row holds the screen, its expected request code, and the id of the list that
        // becomes visible on a grant.
        return Arrays.asList(new Object[][]{
                {CategoryActivity.class, 100, R.id.recycler_category},
                {WallpaperListActivity.class, 102, R.id.advanced_grid}});
    }

    private final Class<? extends Activity> screen;
    private final int requestCode;
    private final int listId;

    public StoragePermissionTest(Class<? extends Activity> screen, int requestCode, int listId) {
        this.screen = screen;
        this.requestCode = requestCode;
        this.listId = listId;
    }

    private Activity open() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Lets work posted during startup, such as a snackbar, run before the checks.
        TestSupport.idleFor(100);
        return activity;
    }

    private boolean listShown(Activity activity) {
        return activity.findViewById(listId).getVisibility() == View.VISIBLE;
    }

    private CharSequence snackbarText(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // A missing snackbar view gives null, which the tests use to tell whether a snackbar is
        // shown.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void grantedShowsTheListWithoutAsking() {
        TestSupport.grantStorage();
        Activity activity = open();

        assertEquals(true, listShown(activity));
        // Null means that no permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void notGrantedAsksForReadAndWrite() {
        Activity activity = open();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        // Both permissions go in one request, in this order.
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(false, listShown(activity));
    }

    @Test
    public void afterADenialTheSnackbarsEnableAsksAgain() {
        // Only write is marked for a rationale, and that is enough for the screen to show the
        // snackbar instead of requesting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Activity activity = open();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The snackbar takes the place of the request.
        assertEquals(activity.getString(R.string.grant_permission), snackbarText(activity));
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void answersToTheRequest() {
        Activity activity = open();

        // An empty result array must bring up neither the snackbar nor the list.
        activity.onRequestPermissionsResult(requestCode, STORAGE, new int[0]);
        TestSupport.idleFor(100);
        assertNull(snackbarText(activity));
        assertEquals(false, listShown(activity));

        // One denial among the two answers is enough to show the snackbar.
        activity.onRequestPermissionsResult(requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        TestSupport.idleFor(100);
        assertNotEquals(null, snackbarText(activity));
        assertEquals(false, listShown(activity));

        activity.onRequestPermissionsResult(requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // When both are granted, the list shows at once, with no looper idle needed.
        assertEquals(true, listShown(activity));
    }
}
