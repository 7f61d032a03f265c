package com.weldadex.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.adapter.CardPagerAdapter;

/**
 * Page transformer for the intro cards: the centred card is shown at full size and the cards
 * beside it shrink as they move away, so the current card stands out above the others.
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        // The pages are transformed directly, so nothing is needed from the pager or its adapter.
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
