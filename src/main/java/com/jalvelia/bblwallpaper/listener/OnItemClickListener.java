/*
 * Callback that receives the adapter position of a tapped row.
 */
package com.jalvelia.bblwallpaper.listener;

/**
 * Receives the position of the tapped list row.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
