/*
 * Welcome screen that slides its title and start area in from opposite directions. Its start
 * button opens either the category list or the wallpaper list, chosen by a boolean resource, then
 * finishes itself so Back does not return here.
 */
package com.jalvelia.bblwallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelia.oppowallpaper.R;

public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.root_title)
    LinearLayout rootTitle;
    @BindView(R.id.root_animation)
    LinearLayout rootAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        Animation topTodown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        Animation bottomToUp = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        // setAnimation only schedules each animation, which starts when the view is first drawn.
        rootTitle.setAnimation(topTodown);
        rootAnimation.setAnimation(bottomToUp);
    }

    @OnClick(R.id.button_start)
    void onClick() {
        // The is_show_category_list resource decides which screen comes next, so it can vary by
        // build or configuration.
        if(getResources().getBoolean(R.bool.is_show_category_list)){
            startActivity(new Intent(WelcomeActivity.this, CategoryActivity.class));
        }else {
            startActivity(new Intent(WelcomeActivity.this, WallpaperListActivity.class));
        }

        // Finishing removes the welcome screen from the back stack.
        finish();
    }
}
