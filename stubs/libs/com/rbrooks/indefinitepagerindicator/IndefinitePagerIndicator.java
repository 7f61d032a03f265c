// Stand-in for the IndefinitePagerIndicator library (com.rbrooks.indefinitepagerindicator), which no
// registry here serves: a centred row of dots, one per page of the attached RecyclerView or
// ViewPager, with the current page's dot highlighted. It redraws when the pages scroll and when the
// adapter's data changes. When there are more pages than dots fit, it shows the window of dots
// around the current page.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View {

    private static final int SELECTED_COLOR = Color.parseColor("#1A237E");
    private static final int DOT_COLOR = Color.parseColor("#BDBDBD");

    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;

    /**
     * This stub ignores attrs, so the dot radius, spacing and both colours are fixed. The library
     * instead reads them, and the number of dots shown, from the view's XML attributes.
     */
    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 8 * density;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.viewPager = null;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    onPageCountChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onPageCountChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onPageCountChanged();
                }
            });
        }
        onPageCountChanged();
    }

    public void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.recyclerView = null;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    onPageCountChanged();
                }
            });
        }
        onPageCountChanged();
    }

    // The row's width follows the page count, so a new count needs a new layout pass.
    private void onPageCountChanged() {
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            return recyclerView.getAdapter().getItemCount();
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }
        return 0;
    }

    /**
     * The first completely visible item of the RecyclerView (the first partly visible one while
     * none is whole), or the ViewPager's current item.
     */
    private int getCurrentPage() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = layoutManager.findFirstVisibleItemPosition();
            }
            return Math.max(position, 0);
        }
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + Math.max(0, count * (2 * dotRadius + dotSpacing) - dotSpacing));
        int desiredHeight = (int) Math.ceil(getPaddingTop() + 2 * dotRadius + getPaddingBottom());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count <= 0) {
            return;
        }
        int current = Math.min(getCurrentPage(), count - 1);
        float step = 2 * dotRadius + dotSpacing;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        int visible = Math.max(1, Math.min(count, (int) ((available + dotSpacing) / step)));
        int first = Math.max(0, Math.min(current - visible / 2, count - visible));

        float rowWidth = visible * step - dotSpacing;
        float x = getPaddingLeft() + (available - rowWidth) / 2 + dotRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = first; i < first + visible; i++) {
            paint.setColor(i == current ? SELECTED_COLOR : DOT_COLOR);
            canvas.drawCircle(x, cy, dotRadius, paint);
            x += step;
        }
    }
}
