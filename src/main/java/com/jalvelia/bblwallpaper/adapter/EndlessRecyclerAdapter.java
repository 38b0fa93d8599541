/*
 * Adds paging to a RecyclerView adapter: the three-argument bind calls super, which reaches the
 * subclass's two-argument bind, and then asks the listener for more items when the bound position
 * is near the end.
 */
package com.jalvelia.bblwallpaper.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Asks its listener for more items when one of the last page-size items is bound.
 */
public abstract class EndlessRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private int pageSize;
    private LoadMoreListener loadMoreListener;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // With 20 items and pageSize 5, positions 15 to 19 trigger; with pageSize left at 0, no
        // valid position does. It fires again on each bind in that window, so repeated calls stop
        // only once canLoadMore returns false.
        if (loadMoreListener != null && position >= getItemCount() - pageSize && loadMoreListener.canLoadMore()) {
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        boolean canLoadMore();

        void onLoadMore();
    }
}
