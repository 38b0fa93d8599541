/*
 * Shared Robolectric helpers: they grant storage, advance the main looper's clock, tap a view and
 * let the posted work run, and check a share intent. The helpers that run queued work act on the
 * main looper only.
 */
package com.jalvelia.bblwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What several screens' tests share.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void grantStorage() {
        // Both permissions are granted, since the list screens request read and write together.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void idleFor(long millis) {
        // Advances the clock and runs every task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps the view, then lets the main looper run what the tap posted.
     */
    public static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // idle runs only the tasks already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The share intent sends a JPEG saved in the hidden folder named after the app.
     */
    public static void assertSharesJpeg(Intent share) throws IOException {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".Wallpapers"), file.getParentFile());
        try (FileInputStream in = new FileInputStream(file)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker. The && stops after a wrong first byte,
            // and an empty file reads -1 and fails.
            assertTrue(in.read() == 0xFF && in.read() == 0xD8);
        }
    }
}
