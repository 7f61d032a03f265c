package com.weldadex.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The EndlessRecyclerViewScrollListener rule for a linear list: onLoadMore is called once near
 * the end, and not again until the adapter's item count grows. When the count shrinks the
 * listener starts over from that count; at zero it waits for the first items.
 */
public abstract class NotificationScrollListener extends RecyclerView.OnScrollListener {

    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    private LinearLayoutManager mLayoutManager;

    public NotificationScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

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
