/*
 * Sets CropWallpaperActivity's four view fields by id, and routes clicks on both floating buttons
 * to its onClick through DebouncingOnClickListener. unbind nulls those fields and detaches both
 * listeners. The two button views are kept in fields because unbind still needs them after the
 * target's fields are nulled.
 */
package com.jalvelia.bblwallpaper.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jalvelia.oppowallpaper.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropWallpaperActivity_ViewBinding implements Unbinder {
    private CropWallpaperActivity target;
    private View setWallpaperView;
    private View shareWallpaperView;

    public CropWallpaperActivity_ViewBinding(CropWallpaperActivity target, View source) {
        this.target = target;

        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.setaswallpaper, "field 'cropImageView'", CropImageView.class);
        target.buttonSet = Utils.findRequiredViewAsType(source, R.id.floating_button_set, "field 'buttonSet'", FloatingActionsMenu.class);
        // A plain findRequiredView followed by castView is used because this same view also gets a
        // click listener. The description string names both the field and the method, so a lookup
        // failure reports both.
        View setWallpaperButtonView = Utils.findRequiredView(source, R.id.set_wallpaper_button, "field 'setWallpaperButton' and method 'onClick'");
        target.setWallpaperButton = Utils.castView(setWallpaperButtonView, R.id.set_wallpaper_button, "field 'setWallpaperButton'", FloatingActionButton.class);
        setWallpaperView = setWallpaperButtonView;
        // Clicks pass through DebouncingOnClickListener before reaching target.onClick, which
        // drops rapid repeat clicks. The anonymous class captures target.
        setWallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View shareWallpaperButtonView = Utils.findRequiredView(source, R.id.share_wallpaper_button, "field 'shareWallpaperButton' and method 'onClick'");
        target.shareWallpaperButton = Utils.castView(shareWallpaperButtonView, R.id.share_wallpaper_button, "field 'shareWallpaperButton'", FloatingActionButton.class);
        shareWallpaperView = shareWallpaperButtonView;
        shareWallpaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CropWallpaperActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws, so the listeners
        // below are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropImageView = null;
        target.buttonSet = null;
        target.setWallpaperButton = null;
        target.shareWallpaperButton = null;

        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        setWallpaperView.setOnClickListener(null);
        setWallpaperView = null;
        shareWallpaperView.setOnClickListener(null);
        shareWallpaperView = null;
    }
}
