/*
 * Shows slider images as ViewPager pages and opens a full-screen dialog when an image is tapped.
 * Each page inflates its own layout, loads the image from the item's internal URL when that URL is
 * not null, and adds itself to the pager; the page view is also the key object returned to the
 * pager. A tap builds a translucent dialog whose inner ViewPager uses SliderFullImageAdapter over
 * the same list, opens at the tapped position and is linked to a page indicator.
 */
package com.weldadex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.weldadex.R;
import com.weldadex.model.image_slider_model.ImageSliderResult;
import com.weldadex.utils.WrapContentDraweeView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

public class SliderAdapter extends androidx.viewpager.widget.PagerAdapter {

    private Context context;
    private WrapContentDraweeView wrapContentDraweeView;
    private LayoutInflater layoutInflater;
    private List<ImageSliderResult> imageSliderList;
    private static final String TAG = "SliderAdapter";
    private ViewPager mPager;
    private Dialog dialog;
    private IndefinitePagerIndicator pagerIndicator;
    private SliderFullImageAdapter sliderFullImageAdapter;

    public SliderAdapter(Context context, List<ImageSliderResult> imageSliderList) {
        this.context = context;
        this.imageSliderList = imageSliderList;
    }

    @Override
    public int getCount() {
        return imageSliderList.size();
    }

    /**
     * Groups positions into pages of twenty, counting from 1: positions 0-19 give 1 and 20-39 give
     * 2, so 45 gives 45/20+1 = 3.
     */
    public int getPageNumber(int position) {
        return  position / 20 + 1;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the inflated view itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is attached by addView at the end of the method.
        View view=layoutInflater.inflate(R.layout.slider_image_layout,null);
        wrapContentDraweeView= view.findViewById(R.id.imageSliderView1);
        wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Dialog used.","For Viewpager");
                dialog =  new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_slider);

                Window window = dialog.getWindow();
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogLayout = inflater.inflate(R.layout.dialog_slider, null);
                mPager = dialogLayout.findViewById(R.id.image_slider_pagerSlider);
                pagerIndicator = dialogLayout.findViewById(R.id.indefinitePagerIndicatorSlider);
                sliderFullImageAdapter = new SliderFullImageAdapter(context,imageSliderList);
                mPager.setAdapter(sliderFullImageAdapter);
                // Opens the full-screen pager on the image that was tapped instead of the first
                // one.
                mPager.setCurrentItem(position);
                pagerIndicator.attachToViewPager(mPager);
                // The dialog layout is inflated separately so its pager and indicator can be wired
                // first; setting it here replaces the layout set earlier.
                dialog.setContentView(dialogLayout);
                dialog.show();
            }
        });
        // A null URL leaves the image unset, and any exception from setImageURI is printed while
        // the page is still added.
        if(imageSliderList.get(position).getInternalUrl()!=null) {
            try {
                wrapContentDraweeView.setImageURI(imageSliderList.get(position).getInternalUrl());
            }catch (Exception e){e.printStackTrace();}
        }
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no state, and restoreState ignores what it gets, so the pager
        // starts afresh after recreation.
        return null;
    }
}
