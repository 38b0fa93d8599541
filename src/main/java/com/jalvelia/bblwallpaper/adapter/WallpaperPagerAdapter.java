/*
 * Pages full-screen GestureImageView views over a list of WallpaperItem values inside a ViewPager,
 * recycling page holders through RecyclePagerAdapter. One adapter-wide interactive flag decides
 * whether pages accept gestures: setInteractive pushes it to every holder that exists now, and
 * onBindViewHolder applies it to pages bound later. Each holder remembers the state last applied
 * to it, so the gesture settings are switched only when that state really changes.
 */
package com.jalvelia.bblwallpaper.adapter;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;

import java.util.Collections;
import java.util.List;

/**
 * A full-screen page per wallpaper, whose touch gestures are on only while the pager is open.
 */
public class WallpaperPagerAdapter extends RecyclePagerAdapter<WallpaperPagerAdapter.ViewHolder> {
    /**
     * Passed to each page's controller so that horizontal swipes can still move the pager.
     */
    private final ViewPager viewPager;
    /**
     * Empty until setItems, so getCount is 0 and getItem returns null.
     */
    private List<WallpaperItem> items = Collections.emptyList();
    /**
     * Starts false while a new holder starts true, so the first bind of each page turns its
     * gestures off until setInteractive(true) is called.
     */
    private boolean interactive;

    public WallpaperPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setItems(List<WallpaperItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns null outside the list.
     */
    public WallpaperItem getItem(int position) {
        // With 3 items, positions 0 to 2 return items, while -1 and 3 return null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Turns touch gestures on or off for the pages shown now and those made later.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        for (int position = 0; position < getCount(); position++) {
            // Null for positions that have no page made yet; those pick up the flag when they are
            // bound.
            ViewHolder holder = getViewHolder(position);
            if (holder != null) {
                applyInteractive(holder);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container) {
        GestureImageView view = (GestureImageView) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_wallpaper_page, container, false);
        view.getController().enableScrollInViewPager(viewPager);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Applied on every bind, because a recycled holder may still carry an older state.
        applyInteractive(holder);
        getPhotoView(holder).setImageResource(items.get(position).getResId());
    }

    public static GestureImageView getPhotoView(RecyclePagerAdapter.ViewHolder holder) {
        return (GestureImageView) holder.itemView;
    }

    /**
     * Settings counts its disable calls, so each page is switched only when its state changes.
     */
    private void applyInteractive(ViewHolder holder) {
        if (holder.interactive == interactive) {
            return;
        }
        holder.interactive = interactive;
        Settings settings = getPhotoView(holder).getController().getSettings();
        if (interactive) {
            settings.enableGestures();
        } else {
            settings.disableGestures();
        }
    }

    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        /**
         * A new page's gestures are on.
         */
        boolean interactive = true;

        ViewHolder(GestureImageView view) {
            super(view);
        }
    }
}
