package com.jalvelia.bblwallpaper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b;

import com.jalvelia.oppowallpaper.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.categoryRecyclerView = b.a(source, R.id.recycler_category, "field 'categoryRecyclerView'", RecyclerView.class);
    }


}
