package com.jalvelia.bblwallpaper.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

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

        // The annotated fields of CropWallpaperActivity are assigned from here, so they must stay
        // non-private.
        target.cropImageView = b.a(source, R.id.setaswallpaper, "field 'cropImageView'", CropImageView.class);
        target.buttonSet = b.a(source, R.id.floating_button_set, "field 'buttonSet'", FloatingActionsMenu.class);
        View setWallpaperButtonView = b.a(source, R.id.set_wallpaper_button, "field 'setWallpaperButton' and method 'onClick'");
        target.setWallpaperButton = b.b(setWallpaperButtonView, R.id.set_wallpaper_button, "field 'setWallpaperButton'", FloatingActionButton.class);
        setWallpaperView = setWallpaperButtonView;
        setWallpaperView.setOnClickListener(new a() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View shareWallpaperButtonView = b.a(source, R.id.share_wallpaper_button, "field 'shareWallpaperButton' and method 'onClick'");
        target.shareWallpaperButton = b.b(shareWallpaperButtonView, R.id.share_wallpaper_button, "field 'shareWallpaperButton'", FloatingActionButton.class);
        shareWallpaperView = shareWallpaperButtonView;
        shareWallpaperView.setOnClickListener(new a() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

}
