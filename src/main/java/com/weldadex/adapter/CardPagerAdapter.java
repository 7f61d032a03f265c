/*
 * Feeds a ViewPager from a list of CardItems that grows through addCardItem before the adapter is
 * set. Each page view is inflated on demand, added to the container and returned as its own key,
 * which is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.weldadex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.weldadex.R;
import com.weldadex.model.image_details_action_model.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro cards: each page is a CardView showing its CardItem's title and text string resources.
 */
public class CardPagerAdapter extends PagerAdapter {

    private List<CardItem> mData;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
    }

    /**
     * Only appends; cards added after the adapter is attached need notifyDataSetChanged to appear.
     */
    public void addCardItem(CardItem item) {
        mData.add(item);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, so the returned object is the
        // page view itself.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.card_pager_item, container, false);
        container.addView(view);
        // The pager only asks for positions from 0 to getCount() - 1, so this lookup stays in
        // range.
        CardItem item = mData.get(position);
        TextView titleTextView = view.findViewById(R.id.card_title);
        TextView contentTextView = view.findViewById(R.id.card_text);
        titleTextView.setText(item.getTitle());
        contentTextView.setText(item.getText());
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
