/*
 * Connects WelcomeActivity's two layout fields to views found under a source view and sends clicks
 * on the start button to the activity's onClick. unbind clears both fields and the button
 * listener, and a second call throws.
 */
package com.jalvelia.bblwallpaper.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelia.oppowallpaper.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View buttonStartView;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", LinearLayout.class);
    target.rootAnimation = Utils.findRequiredViewAsType(source, R.id.root_animation, "field 'rootAnimation'", LinearLayout.class);
    // The start button has no field, so only this reference is kept to remove its listener later.
    view = Utils.findRequiredView(source, R.id.button_start, "method 'onClick'");
    buttonStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTitle = null;
    target.rootAnimation = null;

    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
  }
}
