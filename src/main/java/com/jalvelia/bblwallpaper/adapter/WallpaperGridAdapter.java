/*
 * Shows each WallpaperItem as a grid cell whose root view is the image, with the paging of
 * EndlessRecyclerAdapter underneath. setItems swaps the whole list and redraws every cell, and the
 * hasMore flag it stores is what canLoadMore reports. Taps go through the adapter, which looks up
 * the cell's position in the given RecyclerView and passes it to the listener.
 */
package com.jalvelia.bblwallpaper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;

import java.util.Collections;
import java.util.List;

/**
 * A grid cell per wallpaper showing its image; a tap reports the cell's position.
 */
public class WallpaperGridAdapter extends EndlessRecyclerAdapter<WallpaperGridAdapter.ViewHolder> implements View.OnClickListener {
    private final OnItemClickListener listener;
    private final RecyclerView recyclerView;
    /**
     * Starts empty, so counting and binding work before the first setItems.
     */
    private List<WallpaperItem> items = Collections.emptyList();
    private boolean hasMore;

    public WallpaperGridAdapter(OnItemClickListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * hasMore says whether more items may follow these.
     */
    public void setItems(List<WallpaperItem> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Reports the flag from the latest setItems call; false before any call.
     */
    public boolean canLoadMore() {
        return hasMore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_grid, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.image.setImageResource(items.get(position).getResId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(recyclerView.getChildAdapterPosition(view));
    }

    /**
     * Casts the holder, so it works only for holders this adapter created; any other type throws
     * ClassCastException.
     */
    public static ImageView getImageView(RecyclerView.ViewHolder holder) {
        return ((ViewHolder) holder).image;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be an ImageView, or this cast throws.
            image = (ImageView) itemView;
        }
    }

    /**
     * The list rows' click listener, under the name the grid's users give it.
     */
    public interface OnItemClickListener extends com.jalvelia.bblwallpaper.listener.OnItemClickListener {
    }
}
