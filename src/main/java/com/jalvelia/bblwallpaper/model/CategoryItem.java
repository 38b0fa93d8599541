/*
 * An immutable pair of an image resource id and a title, describing one category entry.
 */
package com.jalvelia.bblwallpaper.model;

public class CategoryItem {
    private int resId;
    private String title;

    public CategoryItem(int resId, String title) {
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
