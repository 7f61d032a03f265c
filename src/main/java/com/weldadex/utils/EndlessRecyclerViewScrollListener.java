package com.weldadex.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once when the last visible item comes within visibleThreshold items of the
 * end of a staggered grid. It then stays loading until the adapter's item count grows, so a page
 * that brings no items (the end of the list) triggers no further loads. When the count shrinks
 * the listener starts over from that count; at zero it waits for the first items.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    private StaggeredGridLayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = -1;
        for (int position : lastVisibleItemPositions) {
            if (position > maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItem(mLayoutManager.findLastVisibleItemPositions(null));

        // The list was cleared or items were removed.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
            if (totalItemCount == 0) {
                currentPage = 0;
            }
        }

        // New items arrived, so the last load has finished.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
