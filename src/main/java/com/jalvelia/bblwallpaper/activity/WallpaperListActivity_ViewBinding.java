/*
 * Connects WallpaperListActivity's annotated fields to views found under a source view and sends
 * clicks on the set, crop and share buttons to the activity's onClick. The constructor does all
 * lookups, which fail when a view is missing or of the wrong type, and keeps each clickable view
 * so unbind can detach its listener. unbind clears the activity's fields and those listeners and
 * may be called only once.
 */
package com.jalvelia.bblwallpaper.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jalvelia.oppowallpaper.R;

public class WallpaperListActivity_ViewBinding implements Unbinder {
  private WallpaperListActivity target;

  private View cropWallpaperView;

  private View shareWallpaperView;

  private View setWallpaperView;

  public WallpaperListActivity_ViewBinding(final WallpaperListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.advanced_grid, "field 'recyclerViewGrid'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.advanced_pager, "field 'viewPager'", ViewPager.class);
    target.buttonSet = Utils.findRequiredViewAsType(source, R.id.floating_button_set, "field 'buttonSet'", FloatingActionsMenu.class);
    target.pagerBackground = Utils.findRequiredView(source, R.id.advanced_full_background, "field 'pagerBackground'");
    // One lookup serves both the field and the click listener for this button.
    view = Utils.findRequiredView(source, R.id.set_wallpaper_button, "field 'setWallpaperButton' and method 'onClick'");
    target.setWallpaperButton = Utils.castView(view, R.id.set_wallpaper_button, "field 'setWallpaperButton'", FloatingActionButton.class);
    setWallpaperView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_wallpaper_button, "field 'cropWallpaperButton' and method 'onClick'");
    target.cropWallpaperButton = Utils.castView(view, R.id.crop_wallpaper_button, "field 'cropWallpaperButton'", FloatingActionButton.class);
    cropWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share button has no field in the activity, so this reference is the only one kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.share_wallpaper_button, "method 'onClick'");
    shareWallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallpaperListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGrid = null;
    target.viewPager = null;
    target.buttonSet = null;
    target.pagerBackground = null;
    target.setWallpaperButton = null;
    target.cropWallpaperButton = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    setWallpaperView.setOnClickListener(null);
    setWallpaperView = null;
    cropWallpaperView.setOnClickListener(null);
    cropWallpaperView = null;
    shareWallpaperView.setOnClickListener(null);
    shareWallpaperView = null;
  }
}
