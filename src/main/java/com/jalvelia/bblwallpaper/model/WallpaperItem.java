package com.jalvelia.bblwallpaper.model;

import java.io.Serializable;

/**
 * An immutable pair of an image resource id and a title. It is Serializable so it can travel as an
 * Intent extra, as CropWallpaperActivity reads it.
 */
public class WallpaperItem implements Serializable {
    private int resId;
    private String title;

    public WallpaperItem(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
