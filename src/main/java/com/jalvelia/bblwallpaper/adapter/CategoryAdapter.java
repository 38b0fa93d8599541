/*
 * Binds a list of CategoryItem values to inflated item_category rows, setting each row's image
 * resource and title from the item at its position. The adapter itself is every row's click
 * listener: a tap is turned back into an adapter position through the given RecyclerView, and that
 * position goes to the OnItemClickListener.
 */
package com.jalvelia.bblwallpaper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelia.bblwallpaper.listener.OnItemClickListener;
import com.jalvelia.bblwallpaper.model.CategoryItem;
import com.jalvelia.oppowallpaper.R;

import java.util.List;

/**
 * A row per category with its image and title; a tap reports the row's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Positions are looked up in this view, so it has to be the RecyclerView that shows this
     * adapter's rows.
     */
    private final RecyclerView recyclerView;
    /**
     * Held by reference, not copied; the count and each bind read it directly.
     */
    private final List<CategoryItem> categories;
    private final OnItemClickListener listener;

    public CategoryAdapter(RecyclerView recyclerView, List<CategoryItem> categories, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        // Set once when the row is created, so a recycled row keeps the listener without being
        // wired again on bind.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = categories.get(position);
        holder.image.setImageResource(item.getResId());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onClick(View view) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view with no current
        // adapter position, and that value is passed on unchanged.
        listener.onItemClick(recyclerView.getChildAdapterPosition(view));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.category_image);
            title = itemView.findViewById(R.id.category_title);
        }
    }
}
