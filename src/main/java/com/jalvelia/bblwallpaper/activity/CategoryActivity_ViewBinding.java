/*
 * Sets CategoryActivity's categoryRecyclerView to the required view with id recycler_category in
 * the constructor, and nulls it again in unbind.
 */
package com.jalvelia.bblwallpaper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvelia.oppowallpaper.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'categoryRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryRecyclerView = null;
    }
}
