/*
 * Replaces WallpaperManager in tests that list it in @Config(shadows). setBitmap stores the bitmap
 * in a public field that tests read through Shadow.extract, or throws IOException while failing is
 * set.
 */
package com.jalvelia.bblwallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * The system's wallpaper service for the tests: keeps the bitmap set, or fails when told to.
 * (Robolectric's own shadow of WallpaperManager can't load on SDK 35.)
 */
@Implements(WallpaperManager.class)
public class TestWallpaperManager {
    public Bitmap wallpaper;
    public boolean failing;

    @Implementation
    protected int setBitmap(Bitmap bitmap) throws IOException {
        if (failing) {
            throw new IOException("The wallpaper can't be written");
        }
        wallpaper = bitmap;
        return 1;
    }

    @Implementation
    protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
    }
}
