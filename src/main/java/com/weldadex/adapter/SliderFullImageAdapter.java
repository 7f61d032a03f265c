/*
 * Pages through the slider images at full size and opens a zoomable dialog for a tapped image.
 * Each page inflates its layout against the container, loads the item's internal URL when it is
 * not null, and wires a tap that builds a Fresco controller and hierarchy for a
 * ZoomableDraweeView. The dialog field holds the most recently opened zoom dialog, and the close
 * button dismisses whatever that field holds. getItemPosition returns POSITION_NONE, so a data
 * change rebuilds every page.
 */
package com.weldadex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldadex.R;
import com.weldadex.model.image_slider_model.ImageSliderResult;
import com.weldadex.utils.WrapContentDraweeView;
import com.weldadex.utils.zoom.zoomable.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.List;

public class SliderFullImageAdapter extends androidx.viewpager.widget.PagerAdapter {
    private static final String   TAG = "HeadlineDetailsAdapter";
    private Context context;
    private List<ImageSliderResult> imageSliderResultList;
    private WrapContentDraweeView wrapContentDraweeView;
    private LayoutInflater inflater;
    private ZoomableDraweeView zoomableDraweeView;
    private ImageView imageClose;
    private RelativeLayout relativeLayout;
    private Dialog dialog;

    public SliderFullImageAdapter(Context context, List<ImageSliderResult> images) {
        this.context = context;
        this.imageSliderResultList = images;
    }

    @Override
    public int getCount() {
        return imageSliderResultList.size();
    }

    public int getPageNumber(int position) {
        // Uses the same grouping as SliderAdapter: twenty positions per page starting at page 1,
        // so position 20 gives 2.
        return (position / 20 + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view as its key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater= LayoutInflater.from(container.getContext()) ;
        // Inflated against the container for its layout parameters but not attached; addView below
        // attaches it.
        View view = inflater.inflate(R.layout.slider_full_image_single, container, false);
        wrapContentDraweeView=(WrapContentDraweeView) view.findViewById(R.id.wrap_full_slider);
        if(imageSliderResultList.get(position).getInternalUrl()!=null) {
            try {
                wrapContentDraweeView.setImageURI(imageSliderResultList.get(position).getInternalUrl());
            }catch (Exception e){e.printStackTrace();}
        }
        wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("Dialog used.","For zoom");
                dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_zoom);
                Window window = dialog.getWindow();
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogLayout = inflater.inflate(R.layout.dialog_zoom, null);
                relativeLayout = dialogLayout.findViewById(R.id.zoom);
                zoomableDraweeView = dialogLayout.findViewById(R.id.zoomable);
                imageClose = dialogLayout.findViewById(R.id.fullscreen_close);
                // A null URL gives the controller a null Uri instead of passing null to Uri.parse.
                final DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(imageSliderResultList.get(position).getInternalUrl() == null ? null
                                : Uri.parse(imageSliderResultList.get(position).getInternalUrl()))
                        .build();
                zoomableDraweeView.setController(controller);
                // FIT_CENTER keeps the whole image visible inside the view, and the progress bar
                // drawable shows while Fresco loads it.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setProgressBarImage(new ProgressBarDrawable())
                        .build();
                zoomableDraweeView.setHierarchy(hierarchy);
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses whatever dialog the field holds, which is the one created by
                        // the most recent tap on any page of this adapter.
                        dialog.dismiss();
                    }
                });
                // Replaces the layout set above with the separately inflated one whose views were
                // just wired.
                dialog.setContentView(dialogLayout);
                dialog.show();
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getItemPosition(Object object){
        // Tells ViewPager that every existing page is gone, so notifyDataSetChanged destroys and
        // re-creates all pages instead of keeping the old ones.
        return POSITION_NONE;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores what it is given.
        return null;
    }
}
